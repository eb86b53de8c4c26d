package cn.jalvabex.uum.sso.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {

	/**
	 * GETs the url and returns the body as UTF-8; an error status throws.
	 */
	public String httpDoGet(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
