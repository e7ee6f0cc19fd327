package com.e1c.g5rt.appengine.httpservice.runtime;

import com.e1c.g5.rt.http.QueryOptions;
import com.e1c.g5.rt.http.ResourcePath;
import com.e1c.g5.rt.http.errors.ResourceNotFoundException;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessControlledObject;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessController;
import com.e1c.g5rt.appengine.core.http.espi.ApiRequest;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataObject;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.httpservice.common.HttpServicePrivilege;
import com.e1c.g5rt.appengine.httpservice.common.HttpServiceType;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IHttpServiceHandlerData;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IHttpServiceInfo;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IUrlTemplateHandlerData;
import com.e1c.g5rt.appengine.httpservice.runtime.internal.UrlMatchResult;
import com.e1c.g5rt.appengine.httpservice.runtime.internal.UrlTemplateDispatcher;
import com.e1c.g5rt.appengine.httpservice.runtime.spi.RequestHandler;
import com.e1c.g5rt.types.IG5Type;
import com.google.common.collect.Lists;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents a single HTTP-service instance.
 *
 */
@RuntimeScope
public final class HttpServiceInstance implements AccessControlledObject
{

	private static final Logger LOGGER = LoggerFactory.getLogger(HttpServiceInstance.class);

	private final RtMetadataObject<IHttpServiceInfo> serviceMetadata;
	private final IRtMetadataProvider metadataProvider;
	private final RequestHandler invoker;
	private final AccessController accessController;

	/**
	 * Stays null until the first request reaches getUrlTemplateHandlers(). After that the loaded
	 * list is reused and the metadata is not read again.
	 */
	private List<IUrlTemplateHandlerData> urlTemplateHandlers = null;

	/**
	 * Initializes a new instance of {@code HttpServiceInstance}
	 *
	 * @param serviceMetadata
	 *            the HTTP-service runtime metadata
	 * @param metadataProvider
	 *            the metadata provider used for loading additional metadata when required
	 * @param invoker
	 *            the BSL code invoker used to call HTTP-service routines
	 * @param accessController
	 *            the access controller used to determine whether users can perform various operations
	 */
	public HttpServiceInstance(
		RtMetadataObject<IHttpServiceInfo> serviceMetadata,
		IRtMetadataProvider metadataProvider,
		RequestHandler invoker,
		AccessController accessController)
	{

		this.serviceMetadata = serviceMetadata;
		this.metadataProvider = metadataProvider;
		this.accessController = accessController;
		this.invoker = invoker;
	}

	/**
	 * Get service type
	 *
	 * @return type of service
	 */
	public HttpServiceType getHttpServiceType()
	{

		return getServiceInfo().httpServiceType();
	}

	/**
	 * Registers this service with the access controller.
	 */
	public void register()
	{

		// Once registered, the access controller can answer hasPrivilege() for this service's
		// type.
		accessController.register(this);
	}

	/**
	 * Returns the HTTP-service metadata of this entity
	 *
	 * @return the service runtime metadata
	 */
	public IHttpServiceInfo getServiceInfo()
	{

		return serviceMetadata.getMetadata();
	}

	/**
	 *
	 * @param path
	 *            the path by which to perform matching
	 * @return {@code true} if the specified path matches the path of this service, {@code false} otherwise.
	 */
	public boolean matchesPath(ResourcePath path)
	{
		return getServiceInfo().urlMatchWith(path);
	}

	/**
	 * Handles an HTTP request at the path of the HTTP-service. Finds the appropriate URL template handler and
	 * HTTP-method handlers, gets URL options, and performs the handler call. If the caller lacks the call privilege
	 * the response status is set to 403. If no matched URL template was found throws
	 * {@link ResourceNotFoundException}.
	 *
	 * @param request
	 *            the request to handle
	 */
	public void handleRequest(ApiRequest request)
	{
		// Builds a request relative to this service: its first urlSegmentsCount() segments become
		// the base, so templates match only the rest. A 2-segment service receiving a 5-segment
		// path matches templates against the last 3.
		final ApiRequest serviceRequest = 
				request.subRequest(getServiceInfo().urlSegmentsCount());
		// The guard skips building both paths when trace logging is off.
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(
				"Handling request. Service base path: {}, service resource path: {}",
				serviceRequest.getBase().resourcePath(),
				serviceRequest.getResourcePath());
		}
		// The privilege check runs before any template lookup. A caller without CALL gets 403 even
		// for a path no template matches, and the handler metadata is never loaded for them.
		if (!accessController.hasPrivilege(getHttpServiceType(), HttpServicePrivilege.CALL)) {
			// The status goes on the original request's response and the method returns without
			// throwing.
			request.getResponse().setStatusCode(403);
			return;
		}

		// Templates are tried in metadata order and the first match wins, so later templates are
		// never tried.
		for (IUrlTemplateHandlerData urlTemplate : getUrlTemplateHandlers()) {
			UrlMatchResult matchResult = UrlTemplateDispatcher.matchRequest(urlTemplate, serviceRequest);
			if (matchResult.isMatched()) {
				final QueryOptions options = matchResult.getOptions();
				// The request's query options are merged into the options taken from the template.
				// This changes the object held by the match result.
				options.add(request.getQueryOptions());
				final ApiRequest dispatchRequest = 
						serviceRequest.withOptions(options);
				// This calls actual handlers
				UrlTemplateDispatcher.dispatch(this, urlTemplate, invoker, dispatchRequest);
				return;
			}
		}
		LOGGER.debug("No URL template was found for service resource path: {}", serviceRequest.getResourcePath());
		// Reached when no template matches, including when the service has no templates.
		throw new ResourceNotFoundException();
	}

	@Override
	public String toString()
	{

		// Prints as "servicePath [metadataPath]". ServiceActionInvoker's trace output uses this
		// form.
		return getServiceInfo().servicePath().toString() + " [" + serviceMetadata.getPath().toString() + "]";
	}

	/**
	 * Loads the URL template handlers on the first call and returns the cached list afterwards.
	 */
	private List<IUrlTemplateHandlerData> getUrlTemplateHandlers()
	{

		if (urlTemplateHandlers != null)
			return urlTemplateHandlers;

		// The handler data sits under the child path "HttpServiceHandlerData" of this service's
		// metadata path.
		RtMetadataPath path = serviceMetadata.getPath().createChildPath("HttpServiceHandlerData");
		IHttpServiceHandlerData handler = metadataProvider.getRtMetadata(path, IHttpServiceHandlerData.class);
		// The templates are copied into a new list, so the cache does not share the collection
		// returned by the metadata.
		urlTemplateHandlers = Lists.newArrayList(handler.urlTemplatesData());

		return urlTemplateHandlers;
	}

	@Override
	public MddType getMddType()
	{

		// The MDD type and the G5 type are both the HTTP-service type.
		return getHttpServiceType();
	}

	@Override
	public IG5Type getG5Type()
	{

		return getHttpServiceType();
	}
}
