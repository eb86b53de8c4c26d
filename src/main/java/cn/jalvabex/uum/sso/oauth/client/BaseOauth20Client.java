/*
 * Abstract OAuth 2.0 client keeping server, endpoint and credential settings behind
 * Lombok-generated accessors, for subclasses to build the login, token and profile URLs from.
 */
package cn.jalvabex.uum.sso.oauth.client;

import javax.servlet.http.HttpServletRequest;

import lombok.Getter;
import lombok.Setter;

/**
 * BaseOauth20Client
 * 
 * Settings set by the caller; authorize, accessToken and profile are templates after serverUrl.
 */
@Getter
@Setter
public abstract class BaseOauth20Client {

	private String serverUrl;
	private String authorize;
	private String accessToken;
	private String profile;
	private String client_id;
	private String client_secret;
	private String redirect_uri;
	private String state;

	/**
	 * Subclasses turn the callback request into the signed-in user's profile value; any Exception
	 * may escape.
	 */
	public abstract String oauth20Profile(HttpServletRequest req) throws Exception;

	public abstract String getLoginUrl();

	protected abstract String getAccessTokenUrl(String code);

	protected abstract String getProfileUrl(String access_token);
}
