/*
 * Tests PmspOauth20Client against a stub server launched as a separate java process on port 8089,
 * with format templates as the endpoints. It checks the login URL, the full code-to-profile round
 * trip, a blank code, and DataResolve's JSON extraction.
 */
package cn.jalvabex.uum.sso.oauth.client;

import static org.junit.Assert.*;

import cn.jalvabex.uum.sso.util.DataResolve;
import java.lang.reflect.Proxy;
import javax.servlet.http.HttpServletRequest;
import org.junit.*;

public class PmspOauth20ClientTest {
	static Process server;

	@BeforeClass
	public static void start() throws Exception {
		server = new ProcessBuilder("java", "stubs/OauthServer.java", "8089").start();
		// Blocks until the stub prints its first byte, which it does only after binding the port.
		server.getInputStream().read();
	}

	@AfterClass
	public static void stop() {
		server.destroy();
	}

	PmspOauth20Client client = new PmspOauth20Client();
	{
		client.setServerUrl("http://localhost:8089");
		client.setAuthorize("/authorize?%s&%s&%s");
		client.setAccessToken("/token?%s&%s&%s&code=%s");
		client.setProfile("/profile?access_token=%s");
		client.setClient_id("id");
		client.setClient_secret("secret");
		client.setRedirect_uri("uri");
		client.setState("st");
	}

	static HttpServletRequest request(String code) {
		// Every method on this proxy returns code, so getParameter answers it for any name.
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> code);
	}

	@Test
	public void signIn() throws Exception {
		assertEquals("http://localhost:8089/authorize?id&uri&st", client.getLoginUrl());
		// Code "bob" gets token "t-bob"; the stub strips "t-" and returns loginName "bob".
		assertEquals("bob", client.oauth20Profile(request("bob")));
	}

	@Test(expected = NullPointerException.class)
	public void blankCode() throws Exception {
		client.oauth20Profile(request(" "));
	}

	@Test
	public void jsonResolve() {
		DataResolve resolve = new DataResolve();
		// Expects the first loginName, skipping entries without one.
		assertEquals("a", resolve.jsonResolve("{\"attributes\":[{\"x\":1},{\"loginName\":\"a\"},{\"loginName\":\"b\"}]}"));
		assertNull(resolve.jsonResolve("{\"attributes\":[{\"x\":1}]}"));
		assertNull(resolve.jsonResolve("no json"));
	}
}
