// Stands in for what the application runtime server binds: the configuration's HTTP services, the access
// controller, the request tracker and the BSL engine.
package application.runtime.server;

import com.e1c.g5.rt.http.HttpMethod;
import com.e1c.g5.rt.http.ResourcePath;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessController;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.InMemoryRtMetadataProvider;
import com.e1c.g5rt.appengine.core.runtime.api.G5RequestType;
import com.e1c.g5rt.appengine.core.runtime.api.RequestTracker;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.httpservice.common.HttpServicePrivilege;
import com.e1c.g5rt.appengine.httpservice.common.HttpServiceType;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.HttpServiceHandlerData;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.HttpServiceInfo;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IHttpServiceInfo;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IServiceActionHandlerData;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IUrlTemplateHandlerData;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.ServiceActionHandlerData;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.UrlTemplate;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.UrlTemplateHandlerData;
import com.e1c.g5rt.appengine.httpservice.runtime.spi.RequestHandler;

import dagger.Module;
import dagger.Provides;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Binds what the host gives the HTTP-services runtime.
 */
@Module
final class HostModule
{
	/**
	 * Used only by the request tracker below, so each handled request leaves its type and
	 * description in the log.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(HostModule.class);

	/*
	 * The configuration: "shop/admin" nests in "shop", and "billing" is not given the CALL privilege.
	 */
	@Provides
	@RuntimeScope
	static IRtMetadataProvider metadataProvider()
	{
		// @RuntimeScope keeps this one store for the component's lifetime; each addService call
		// puts two entries into it, in insertion order.
		InMemoryRtMetadataProvider metadata = new InMemoryRtMetadataProvider();
		// Item maps GET and DELETE with no default handler; Files maps no method and names
		// FilesAny as its default, so every method under files/ reaches FilesAny, as POST
		// /shop/files/a/b does in the runtime test.
		addService(metadata, "Shop", "shop",
			template("Item", "items/{id}", Map.of(HttpMethod.GET, "ItemGet", HttpMethod.DELETE, "ItemDelete"), null),
			template("Files", "files/*", Map.of(), "FilesAny"));
		// /hs/shop/admin/stats falls under both this root and shop; the registry lists this
		// two-segment root first, so it is tried before shop.
		addService(metadata, "ShopAdmin", "shop/admin",
			template("Stats", "stats", Map.of(HttpMethod.GET, "StatsGet"), null));
		addService(metadata, "Billing", "billing",
			template("Invoices", "invoices", Map.of(HttpMethod.GET, "InvoicesGet"), null));
		return metadata;
	}

	/**
	 * Scoped so that the registration done at start and the checks made for each request use one
	 * controller; Dagger builds an unscoped binding anew for each injection.
	 */
	@Provides
	@RuntimeScope
	static AccessController accessController()
	{
		AccessController accessController = new AccessController();
		// Only these two types get CALL, so a call to /hs/billing/invoices answers 403 and no BSL
		// method runs.
		accessController.grant(new HttpServiceType("Shop"), HttpServicePrivilege.CALL);
		accessController.grant(new HttpServiceType("ShopAdmin"), HttpServicePrivilege.CALL);
		return accessController;
	}

	/**
	 * Unscoped, so Dagger may build a new tracker for each injection; this tracker keeps no state.
	 */
	@Provides
	static RequestTracker requestTracker()
	{
		return new RequestTracker()
		{
			@Override
			public void setRequestType(G5RequestType requestType)
			{
				LOGGER.info("Request type: {}", requestType);
			}

			@Override
			public void setDescription(String description)
			{
				LOGGER.info("Request: {}", description);
			}
		};
	}

	/*
	 * Stands in for the BSL engine: answers with the template, the method it would call and the options it got.
	 */
	@Provides
	static RequestHandler bslEngine()
	{
		// The parameters are the service, the template name, the BSL method name and the API
		// request; GET /hs/shop/items/5?sort=asc gives the body "Item ItemGet id=5 sort=asc",
		// where id=5 comes from the {id} segment.
		return (service, templateName, bslMethodName, request) -> {
			// The host copies every response header onto the exchange, so this header reaches the
			// client.
			request.getResponse().setHeader("Content-Type", "text/plain; charset=utf-8");
			// With no options the line ends in a space, as in "Stats StatsGet "; trim drops that
			// space before the newline is added.
			String line = templateName + " " + bslMethodName + " " + request.getQueryOptions();
			request.getResponse().setBody(line.trim() + "\n");
		};
	}

	/**
	 * Puts the service info at HTTP_SERVICES_ROOT/name and its templates one level below it under
	 * HttpServiceHandlerData; the templates keep the order given here.
	 */
	private static void addService(InMemoryRtMetadataProvider metadata, String name, String rootUrl,
		IUrlTemplateHandlerData... templates)
	{
		RtMetadataPath path = IHttpServiceInfo.HTTP_SERVICES_ROOT.createChildPath(name);
		metadata.put(path, new HttpServiceInfo(new HttpServiceType(name), ResourcePath.parse(rootUrl)));
		metadata.put(path.createChildPath("HttpServiceHandlerData"), new HttpServiceHandlerData(List.of(templates)));
	}

	private static IUrlTemplateHandlerData template(String name, String path, Map<HttpMethod, String> bslMethods,
		String defaultBslMethod)
	{
		// Keyed by method in enum order, whatever order the Map.of passed in iterates in.
		Map<HttpMethod, IServiceActionHandlerData> handlers = new EnumMap<>(HttpMethod.class);
		bslMethods.forEach((method, bslMethod) -> handlers.put(method, new ServiceActionHandlerData(name, bslMethod)));
		// A null default stays null, so only the mapped methods have a handler for this template.
		return new UrlTemplateHandlerData(name, new UrlTemplate(ResourcePath.parse(path)), handlers,
			defaultBslMethod == null ? null : new ServiceActionHandlerData(name, defaultBslMethod));
	}

	private HostModule()
	{
	}
}
