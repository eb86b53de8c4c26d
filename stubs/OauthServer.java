// Stand-in for the Oauth2.0 server, not the real one: answers /token and /profile on localhost.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class OauthServer {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", ex -> {
			String name = ex.getRequestURI().getQuery().replaceAll(".*(code=|access_token=t-)([^&]*).*", "$2");
			byte[] body = (ex.getRequestURI().getPath().equals("/token") ? "t-" + name : "{\"attributes\":[{\"loginName\":\"" + name + "\"}]}").getBytes();
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		System.out.println("listening");
	}
}
