// A stand-in for the bot's server, which can't be reached from here: it answers the talk
// page, also as an HTTP proxy.
package pandora;

import java.net.InetSocketAddress;
import java.net.URLDecoder;

import com.sun.net.httpserver.HttpServer;

public class TalkServer
{
	public static HttpServer start(int port) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		
		server.createContext("/pandora/talk", exchange ->
		{
			String input = "";
			
			for(String pair : new String(exchange.getRequestBody().readAllBytes()).split("&"))
			{
				if(pair.startsWith("input="))
				{
					input = URLDecoder.decode(pair.substring(6), "UTF-8");
				}
			}
			
			String reply = input.isEmpty() ? "" : "<br> ALICE: ALICE here. You said: " + input + ".";
			byte[] page = ("<html><body>Human: " + input + reply + "</body></html>").getBytes("UTF-8");
			
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		
		server.start();
		
		return server;
	}
	
	public static void main(String[] args) throws Exception
	{
		start(Integer.parseInt(args[0]));
	}
}
