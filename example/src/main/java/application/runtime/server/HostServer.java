// Stands in for the application runtime server: serves the HTTP services under /hs/ on loopback.
package application.runtime.server;

import com.e1c.g5.rt.http.HttpMethod;
import com.e1c.g5.rt.http.QueryOptions;
import com.e1c.g5.rt.http.ResourcePath;
import com.e1c.g5.rt.http.errors.BadRequestException;
import com.e1c.g5.rt.http.errors.MethodNotAllowedException;
import com.e1c.g5.rt.http.errors.ResourceNotFoundException;
import com.e1c.g5rt.appengine.core.http.espi.ApiRequest;
import com.e1c.g5rt.appengine.core.http.espi.HttpServiceResponse;
import com.e1c.g5rt.appengine.core.http.runtime.ApiRequestHandler;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceInstance;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns the HTTP requests under {@code /hs/} into API requests for the runtime's handlers.
 */
public final class HostServer
{
	/**
	 * Logs the address once the server is listening.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(HostServer.class);

	/** Serves on the port of the first argument, 8080 by default. */
	public static void main(String[] args) throws IOException
	{
		// The first argument must parse as an int; with 0 the system picks a free port, and the
		// log line reads the actual port back from the server's address.
		HttpServer server = start(DaggerHostComponent.create(), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		LOGGER.info("Serving HTTP services at http://127.0.0.1:{}/hs/", server.getAddress().getPort());
	}

	/*
	 * Registers every service with the access controller, then serves them on the loopback port.
	 */
	static HttpServer start(HostComponent component, int port) throws IOException
	{
		component.registry().getServices().forEach(HttpServiceInstance::register);
		// Binds to the loopback address only; a backlog of 0 asks for the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// The context takes every path beginning with /hs/, and the handler set is fetched from
		// the component for each exchange.
		server.createContext("/hs/", exchange -> serve(component.apiHandlers(), exchange));
		server.start();
		return server;
	}

	/**
	 * Turns one exchange into an API request, hands it to the first handler that accepts it, and
	 * writes back whatever the response holds, including a status the handler set itself, such as
	 * 403.
	 */
	private static void serve(Set<ApiRequestHandler> handlers, HttpExchange exchange) throws IOException
	{
		URI uri = exchange.getRequestURI();
		HttpServiceResponse response = new HttpServiceResponse();
		// For /hs/shop/items/5?sort=asc, the base is /hs, the resource path is /shop/items/5 and
		// the options hold sort=asc; the /hs/ context guarantees the prefix that substring
		// removes.
		ApiRequest request = new ApiRequest(HttpMethod.valueOf(exchange.getRequestMethod()),
			new ApiRequest.Base(ResourcePath.parse("/hs")), ResourcePath.parse(uri.getPath().substring("/hs".length())),
			parseQuery(uri.getRawQuery()), response);
		try {
			// When no handler accepts the request, it is treated as an unknown resource and
			// answers 404.
			handlers.stream().filter(handler -> handler.canHandle(request)).findFirst()
				.orElseThrow(ResourceNotFoundException::new).handle(request);
		} catch (ResourceNotFoundException e) {
			response.setStatusCode(404);
		} catch (BadRequestException e) {
			response.setStatusCode(400);
		} catch (MethodNotAllowedException e) {
			// The Allow header lists the permitted methods by name, joined by commas, such as
			// "GET".
			response.setStatusCode(405);
			response.setHeader("Allow",
				e.getAllowedMethods().stream().map(HttpMethod::name).collect(Collectors.joining(", ")));
		}
		byte[] body = response.getBody().getBytes(StandardCharsets.UTF_8);
		// The headers must be copied before sendResponseHeaders, which sends them.
		response.getHeaders().forEach(exchange.getResponseHeaders()::set);
		// For HttpExchange, -1 means no body, while 0 would announce a chunked body of unknown
		// length, so an empty body takes -1.
		exchange.sendResponseHeaders(response.getStatusCode(), body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/**
	 * Splits on & and then on the first =, so a=b=c gives option a with the value b=c, and a bare
	 * name gets an empty value; names and values are URL-decoded, which turns + into a space.
	 */
	private static QueryOptions parseQuery(String rawQuery)
	{
		QueryOptions options = new QueryOptions();
		if (rawQuery == null)
			return options;
		for (String pair : rawQuery.split("&")) {
			String[] nameValue = pair.split("=", 2);
			options.add(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
				nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
		}
		return options;
	}

	private HostServer()
	{
	}
}
