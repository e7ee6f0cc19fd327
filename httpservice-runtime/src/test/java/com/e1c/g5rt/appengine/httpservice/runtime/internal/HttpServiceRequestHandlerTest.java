package com.e1c.g5rt.appengine.httpservice.runtime.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5.rt.http.HttpMethod;
import com.e1c.g5.rt.http.QueryOptions;
import com.e1c.g5.rt.http.ResourcePath;
import com.e1c.g5.rt.http.errors.BadRequestException;
import com.e1c.g5.rt.http.errors.MethodNotAllowedException;
import com.e1c.g5.rt.http.errors.ResourceNotFoundException;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessController;
import com.e1c.g5rt.appengine.core.http.espi.ApiRequest;
import com.e1c.g5rt.appengine.core.http.espi.HttpServiceResponse;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.rtmetadata.api.InMemoryRtMetadataProvider;
import com.e1c.g5rt.appengine.core.runtime.api.G5RequestType;
import com.e1c.g5rt.appengine.core.runtime.api.RequestTracker;
import com.e1c.g5rt.appengine.httpservice.common.HttpServicePrivilege;
import com.e1c.g5rt.appengine.httpservice.common.HttpServiceType;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.HttpServiceHandlerData;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.HttpServiceInfo;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IHttpServiceInfo;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IUrlTemplateHandlerData;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.ServiceActionHandlerData;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.UrlTemplate;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.UrlTemplateHandlerData;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceInstance;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the HTTP-services runtime, wired as the host's component wires them; the test is the request tracker.
 */
final class HttpServiceRequestHandlerTest implements RequestTracker
{
	/**
	 * Shared by the services added in setUp and by every registry newRegistry creates, including
	 * the second registry of the ordering test.
	 */
	private final InMemoryRtMetadataProvider metadata = new InMemoryRtMetadataProvider();
	private final AccessController accessController = new AccessController();
	/**
	 * One entry per BSL call; empty options print as nothing, so such an entry ends in a space, as
	 * in "Stats StatsGet ".
	 */
	private final List<String> calls = new ArrayList<>();
	/**
	 * The request type and description in the order the handler reports them.
	 */
	private final List<Object> tracked = new ArrayList<>();
	private HttpServiceRequestHandler handler;

	@BeforeEach
	void setUp()
	{
		addService("Shop", "shop", template("Item", "items/{id}", null),
			template("Files", "files/*", "FilesAny"));
		// The root shop/admin lies under the root shop, so /shop/admin/stats falls under both; the
		// routing test expects the ShopAdmin template to serve it.
		addService("ShopAdmin", "shop/admin", template("Stats", "stats", null));
		// Billing gets no grant below, so its calls are refused.
		addService("Billing", "billing", template("Invoices", "invoices", null));
		accessController.grant(new HttpServiceType("Shop"), HttpServicePrivilege.CALL);
		accessController.grant(new HttpServiceType("ShopAdmin"), HttpServicePrivilege.CALL);
		HttpServiceRegistry registry = newRegistry();
		// Registration comes before the handler is created, in the same order the host's start
		// method uses.
		registry.getServices().forEach(HttpServiceInstance::register);
		// Passing this makes the test receive the tracker calls it records in tracked.
		handler = HttpServiceRequestHandlerFactory.createHandler(registry, this);
	}

	@Override
	public void setRequestType(G5RequestType requestType)
	{
		tracked.add(requestType);
	}

	@Override
	public void setDescription(String description)
	{
		tracked.add(description);
	}

	@Test
	void routesToTheMostSpecificServiceAndTemplateWithTheirOptions()
	{
		// Options are added after the request is built; the expected entry "Item ItemGet id=5
		// sort=asc" shows the {id} value 5 joined to the query option sort=asc.
		ApiRequest item = request(HttpMethod.GET, "/shop/items/5");
		item.getQueryOptions().add("sort", "asc");
		handler.handle(item);
		handler.handle(request(HttpMethod.GET, "/shop/admin/stats"));
		handler.handle(request(HttpMethod.POST, "/shop/files/a/b"));
		// The entries follow the order of the handle calls above.
		assertEquals(List.of("Item ItemGet id=5 sort=asc", "Stats StatsGet ", "Files FilesAny "), calls);
	}

	@Test
	void refusesWhatItCannotServe()
	{
		// A path with no segments is a bad request rather than an unknown resource.
		assertThrows(BadRequestException.class, () -> handler.handle(request(HttpMethod.GET, "/")));
		assertThrows(ResourceNotFoundException.class, () -> handler.handle(request(HttpMethod.GET, "/unknown")));
		// The Shop service matches, but none of its templates matches none, so the resource is not
		// found.
		assertThrows(ResourceNotFoundException.class, () -> handler.handle(request(HttpMethod.GET, "/shop/none")));
		// Item maps only GET and has no default handler, so DELETE is refused and the exception
		// lists GET as allowed.
		MethodNotAllowedException notAllowed = assertThrows(MethodNotAllowedException.class,
			() -> handler.handle(request(HttpMethod.DELETE, "/shop/items/5")));
		assertEquals(Set.of(HttpMethod.GET), notAllowed.getAllowedMethods());
		// A missing privilege is not thrown: the handler sets 403 on the response and returns
		// normally.
		ApiRequest forbidden = request(HttpMethod.GET, "/billing/invoices");
		handler.handle(forbidden);
		assertEquals(403, forbidden.getResponse().getStatusCode());
		// None of the refused requests reached the BSL engine.
		assertEquals(List.of(), calls);
	}

	@Test
	void canHandleOnlyThePathsOfItsServices()
	{
		// canHandle only checks whether the path falls under some service's root; "/" answers
		// false here, while handle throws BadRequestException for it.
		assertTrue(handler.canHandle(request(HttpMethod.GET, "/shop/items/5")));
		assertFalse(handler.canHandle(request(HttpMethod.GET, "/unknown")));
		assertFalse(handler.canHandle(request(HttpMethod.GET, "/")));
	}

	@Test
	void registryOrdersServicesBySegmentsAndCreatesTheInstanceItHolds()
	{
		// A second registry over the same metadata, so the instance requested here is made before
		// any service list is read.
		HttpServiceRegistry registry = newRegistry();
		HttpServiceInstance billing = registry.createInstance(new HttpServiceType("Billing"));
		List<HttpServiceInstance> services = registry.getServices();
		// /shop/admin, with two segments, comes before the one-segment roots; each path prints
		// with a leading slash.
		assertEquals(List.of("/shop/admin", "/shop", "/billing"),
			services.stream().map(service -> service.getServiceInfo().servicePath().toString()).toList());
		// The instance createInstance returned is the same object the registry lists, not a second
		// one.
		assertSame(services.get(2), billing);
	}

	@Test
	void tracksTheRequest()
	{
		handler.handle(request(HttpMethod.GET, "/shop/items/5"));
		// The description is the method and the resource path without the /hs base.
		assertEquals(List.of(G5RequestType.API, "GET /shop/items/5"), tracked);
	}

	private HttpServiceRegistry newRegistry()
	{
		return HttpServiceRegistryFactory.createRegistry(metadata, (service, templateName, bslMethodName, request) -> calls
			.add(templateName + " " + bslMethodName + " " + request.getQueryOptions()), accessController);
	}

	/**
	 * Uses the same layout as the host module: service info at HTTP_SERVICES_ROOT/name, and the
	 * templates one level below it under HttpServiceHandlerData.
	 */
	private void addService(String name, String rootUrl, IUrlTemplateHandlerData... templates)
	{
		RtMetadataPath path = IHttpServiceInfo.HTTP_SERVICES_ROOT.createChildPath(name);
		metadata.put(path, new HttpServiceInfo(new HttpServiceType(name), ResourcePath.parse(rootUrl)));
		metadata.put(path.createChildPath("HttpServiceHandlerData"), new HttpServiceHandlerData(List.of(templates)));
	}

	// A template whose GET handler is named after it, with the given default handler
	private static IUrlTemplateHandlerData template(String name, String path, String defaultBslMethod)
	{
		// With only GET mapped, any other method goes to the default handler, or is refused when
		// there is none.
		return new UrlTemplateHandlerData(name, new UrlTemplate(ResourcePath.parse(path)),
			Map.of(HttpMethod.GET, new ServiceActionHandlerData(name, name + "Get")),
			defaultBslMethod == null ? null : new ServiceActionHandlerData(name, defaultBslMethod));
	}

	private static ApiRequest request(HttpMethod method, String path)
	{
		// Every call gets new options and a new response, so a test can add options or read the
		// status without affecting other requests.
		return new ApiRequest(method, new ApiRequest.Base(ResourcePath.parse("/hs")), ResourcePath.parse(path),
			new QueryOptions(), new HttpServiceResponse());
	}
}
