/*
 * Drives an OAuth 2.0 authorization-code login: getLoginUrl builds the authorize URL, then
 * oauth20Profile exchanges the callback code for a token, fetches the profile and returns its
 * login name. Each URL is a base-class format template filled positionally and prefixed with the
 * server URL.
 */
package cn.jalvabex.uum.sso.oauth.client;

import cn.jalvabex.uum.sso.util.DataResolve;
import cn.jalvabex.uum.sso.util.HttpUtil;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

 /**
 * PmspOauth20Client
 * 
 * PMSP Oauth2.0 Support
 * 
 * 注：暂未提供Oauth2.0协议实现方式，但可以根据对接平台提供的接口，以完成Oauth2.0登录验证
 * 此类中提供了四个方法：用于生成调用Oauth2.0服务器所需的参数
 */
public class PmspOauth20Client extends BaseOauth20Client{

	@Override
	public String oauth20Profile(HttpServletRequest req) throws Exception {
		String code = req.getParameter("code");
		// A missing or blank code stops the flow before any HTTP call is made.
		if(code == null || "".equals(code.trim())){
			throw new NullPointerException();
		}
		HttpUtil httpUtil = new HttpUtil();
		// The whole token response body is used as the access token without parsing.
		String access_token = httpUtil.httpDoGet(getAccessTokenUrl(URLEncoder.encode(code, "UTF-8"))); 
		String data = httpUtil.httpDoGet(getProfileUrl(access_token));
		return new DataResolve().jsonResolve(data);
	}
	
	@Override
	public String getLoginUrl(){
		String url=String.format(getAuthorize(), getClient_id(), getRedirect_uri(), getState());
		return getServerUrl()+url;
	}

	@Override
	protected String getAccessTokenUrl(String code) {
		String url = String.format(getAccessToken(), getRedirect_uri(), getClient_id(), getClient_secret(), code);
		return getServerUrl()+url;
	}

	@Override
	protected String getProfileUrl(String access_token) {
		String url = String.format(getProfile(), access_token);
		return getServerUrl()+url;
	}

}
