package application.runtime.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The host's component joins the HTTP-services runtime through {@code HttpServiceModule}.
 */
final class HostServerTest
{
	@Test
	void requestReachesItsHandlerWithItsOptions() throws IOException
	{
		// Port 0 takes a free port, which is read back from the server's address.
		HttpServer server = HostServer.start(DaggerHostComponent.create(), 0);
		try {
			URI uri = URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/hs/shop/items/5?sort=asc");
			HttpURLConnection connection = (HttpURLConnection)uri.toURL().openConnection();
			assertEquals(200, connection.getResponseCode());
			assertEquals("Item ItemGet id=5 sort=asc\n",
				new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		} finally {
			server.stop(0);
		}
	}
}
