package com.e1c.g5rt.appengine.httpservice.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5.rt.http.HttpMethod;
import com.e1c.g5.rt.http.QueryOptions;
import com.e1c.g5.rt.http.ResourcePath;
import com.e1c.g5.rt.http.errors.MethodNotAllowedException;
import com.e1c.g5rt.appengine.core.http.espi.ApiRequest;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IServiceActionHandlerData;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IUrlTemplate;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IUrlTemplateHandlerData;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceInstance;
import com.e1c.g5rt.appengine.httpservice.runtime.spi.RequestHandler;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extracts URL options and dispatches the HTTP-method handler call to {@link ServiceActionInvoker}.
 */
public final class UrlTemplateDispatcher
{
	private static final Logger LOGGER = LoggerFactory.getLogger(UrlTemplateDispatcher.class);

	/**
	 * Invokes the handler for the request with a matched URL template.
	 *
	 * @param serviceInstance
	 *            the current service instance
	 * @param urlTemplate
	 *            the URL Template
	 * @param invoker
	 *            the BSL method invoker
	 * @param request
	 *            the request to dispatch
	 */
	public static void dispatch(
			HttpServiceInstance serviceInstance,
			IUrlTemplateHandlerData urlTemplate,
			RequestHandler invoker,
			ApiRequest request)
	{
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(
				"Handling HTTP-service request by URL Template. TemplateName: {}, template: {}",
				urlTemplate.templateName(),
				urlTemplate.template().templatePath());
		}
		// A missing method mapping falls back to the template's default handler, and only when
		// neither exists is the method refused.
		final IServiceActionHandlerData action = findActionHandler(
			urlTemplate,
			request.getMethod());
		if (action == null) {
			LOGGER.debug("No handler was found for HTTP Method: {}", request.getMethod());
			// Only explicitly mapped methods are allowed, so a DELETE on "items/{id}" with only
			// GET mapped lists GET.
			throw new MethodNotAllowedException(urlTemplate.actionHandlersData().keySet());
		}
		ServiceActionInvoker.invoke(serviceInstance, action, invoker, request);
	}

	/**
	 *
	 * @param urlTemplate
	 *            the URL Template
	 * @param request
	 *            the request to match by URL Template
	 * @return a matched {@link UrlMatchResult} with the options extracted from the path, or the no-match result
	 */
	public static UrlMatchResult matchRequest(
			IUrlTemplateHandlerData urlTemplate,
			ApiRequest request)
	{

		// The request path must already be relative to the service root, so "items/{id}" matches
		// "/items/5" but not "/shop/items/5".
		return matchTemplate(
			urlTemplate.template(),
			request.getResourcePath());
	}

	@Nullable
	private static IServiceActionHandlerData findActionHandler(
			IUrlTemplateHandlerData urlTemplate,
			HttpMethod method)
	{

		IServiceActionHandlerData actionHandlerData = urlTemplate.actionHandlersData().get(method);
		if (actionHandlerData == null) {
			actionHandlerData = urlTemplate.defaultHandlerData();
		}
		return actionHandlerData;
	}

	/*
	 * Matches the request path segment by segment; "{name}" segments become options.
	 */
	static UrlMatchResult matchTemplate(IUrlTemplate urlTemplate, ResourcePath requestPath)
	{
		G5Preconditions.checkArgumentNotNull(requestPath);

		final List<String> requestSegments = requestPath.segments();
		final List<String> urlTemplateSegments = urlTemplate.templatePath().segments();
		final QueryOptions urlOptions = new QueryOptions();
		for (int i = 0; i < urlTemplateSegments.size(); ++i) {
			String currentSegment = urlTemplateSegments.get(i);
			if (currentSegment.equals("*")) { // have sense only as the last segment of template
				// The wildcard segment matches rest of the request path
				return UrlMatchResult.matched(urlOptions);
			}
			// A request shorter than the template fails, as "items/{id}" does against "/items".
			if (i >= requestSegments.size()) {
				// The current segment can not match any of the request segments:
				return UrlMatchResult.noMatch();
			}
			// The request segment becomes the option value as it is, so "{id}" on "5" gives id=5;
			// literal segments compare ignoring case, so "items" matches "ITEMS".
			if (currentSegment.startsWith("{") && currentSegment.endsWith("}")) {
				urlOptions.add(
					currentSegment.substring(1, currentSegment.length() - 1),
					requestSegments.get(i));
			} else if (!currentSegment.equalsIgnoreCase(requestSegments.get(i))) {
				return UrlMatchResult.noMatch();
			}
		}
		// Without a wildcard, extra request segments fail, as "items" does against "/items/5".
		if (urlTemplateSegments.size() < requestSegments.size()) {
			return UrlMatchResult.noMatch();
		}

		return UrlMatchResult.matched(urlOptions);
	}

	private UrlTemplateDispatcher()
	{
	}
}
