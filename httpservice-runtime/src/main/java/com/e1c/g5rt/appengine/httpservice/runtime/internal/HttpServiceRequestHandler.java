/*
 * Routes an API request to the HTTP service whose path matches the request's resource path.
 * canHandle and handle both call findInstance, which walks the registry's services in the
 * registry's order and returns the first one whose matchesPath accepts the path. handle also marks
 * the request as an API request in the request tracker, records the method and path as its
 * description, and keeps the path in the logging MDC while the chosen service handles the request.
 */
package com.e1c.g5rt.appengine.httpservice.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5.rt.http.ResourcePath;
import com.e1c.g5.rt.http.errors.BadRequestException;
import com.e1c.g5.rt.http.errors.ResourceNotFoundException;
import com.e1c.g5rt.appengine.core.http.espi.ApiRequest;
import com.e1c.g5rt.appengine.core.http.runtime.ApiRequestHandler;
import com.e1c.g5rt.appengine.core.runtime.api.G5RequestType;
import com.e1c.g5rt.appengine.core.runtime.api.RequestTracker;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceInstance;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceRegistry;
import com.e1c.g5rt.utils.common.G5Preconditions;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * Declares the HTTP-method handler of HTTP-service requests.
 *
 */
@RuntimeScope
public final class HttpServiceRequestHandler implements ApiRequestHandler
{

	private static final Logger LOGGER = LoggerFactory.getLogger(HttpServiceRequestHandler.class);
	private static final String PATH_MDC_KEY = "HttpService.ResourcePath";

	private final HttpServiceRegistry registry;
	private final RequestTracker requestTracker;

	@Inject
	HttpServiceRequestHandler(
		HttpServiceRegistry registry,
		RequestTracker requestTracker)
	{

		this.registry = registry;
		this.requestTracker = requestTracker;
	}

	/**
	 * Passes the request to the corresponding HTTP-service handler. If no service was found then an
	 * {@code ResourceNotFoundException} is thrown.
	 *
	 * @param request
	 *            the request to handle
	 */
	@Override
	public void handle(ApiRequest request)
	{

		G5Preconditions.checkArgumentNotNull(request);

		final ResourcePath path = request.getResourcePath();
		// An empty path is rejected before any tracking is set, matching canHandle, which returns
		// false for the same case.
		if (path.size() < 1)
			throw new BadRequestException();
		requestTracker.setRequestType(G5RequestType.API);
		final String pathStr = request.getResourcePath().toString();
		requestTracker.setDescription(request.getMethod() + " " + path);
		// Try-with-resources removes the MDC key when the block exits, also when
		// ResourceNotFoundException or an exception from the service is thrown.
		try (MDC.MDCCloseable mdc = MDC.putCloseable(PATH_MDC_KEY, pathStr)) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("Handling HTTP-services request: {}", pathStr);
			}
			HttpServiceInstance handler = findInstance(request.getResourcePath());
			if (handler == null) {
				LOGGER.warn("HTTP-service with path {} has not been found.", pathStr);
				throw new ResourceNotFoundException();
			}
			handler.handleRequest(request);
		}
	}

	@Override
	public boolean canHandle(ApiRequest request)
	{

		ResourcePath path = request.getResourcePath();
		if (path.segments().isEmpty())
			return false;
		return findInstance(path) != null;
	}

	@Nullable
	private HttpServiceInstance findInstance(ResourcePath path)
	{

		// Services are ordered by descending segment count, so the most specific match wins
		for (HttpServiceInstance serviceInstance : registry.getServices()) {
			if (serviceInstance.matchesPath(path)) {
				return serviceInstance;
			}
		}
		// Null means no service matched: handle turns it into ResourceNotFoundException and
		// canHandle into false.
		return null;
	}
}
