// Stand-in for the application's own UtilSMSServlet, which the example program Test reads before each round of sends.
// It is not the real servlet: it answers GET /UtilSMSServlet with one line of text, the time it was asked.
// Start: java stubs/UtilSMSServlet.java PORT
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public class UtilSMSServlet {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/UtilSMSServlet", exchange -> {
			byte[] body = ("OK " + new Date() + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("UtilSMSServlet stand-in on http://127.0.0.1:" + args[0] + "/UtilSMSServlet");
	}
}
