/*
 * Stand-in for the global scorecard server, a game's server that is not part of this project.
 * It keeps the scores it is sent, in memory, and answers with the best ten.
 *   POST /scores  body "name TAB score": keeps the score
 *   GET  /scores  "name TAB score" lines, best first
 * Start: java stubs/ScoreServer.java [port]   (port 8765 by default, as poker.jad's Score-Server-URL)
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class ScoreServer
{
	private final List<String[]> scores = new ArrayList<>();
	private final HttpServer server;

	public ScoreServer(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/scores", this::handle);
		server.start();
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		StringBuilder answer = new StringBuilder();
		synchronized (scores)
		{
			if ("POST".equals(exchange.getRequestMethod()))
			{
				String[] score = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim().split("\t");
				if (score.length != 2 || !score[1].matches("\\d+"))
				{
					exchange.sendResponseHeaders(400, -1);
					exchange.close();
					return;
				}
				scores.add(score);
				scores.sort((a, b) -> Integer.parseInt(b[1]) - Integer.parseInt(a[1]));
			}
			for (int i = 0; i < scores.size() && i < 10; i++)
				answer.append(scores.get(i)[0]).append('\t').append(scores.get(i)[1]).append('\n');
		}
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	public void stop()
	{
		server.stop(0);
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		new ScoreServer(port);
		System.out.println("score server on http://localhost:" + port + "/scores");
	}
}
