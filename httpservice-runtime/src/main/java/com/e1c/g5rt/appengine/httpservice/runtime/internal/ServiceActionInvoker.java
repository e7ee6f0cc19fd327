/*
 * Passes one matched HTTP-service action to the RequestHandler, naming it by template name and BSL
 * method name together with the service instance and the request. Only invoker and request are
 * checked for null up front; serviceInstance and actionData are read by the trace log only when
 * trace is on, and actionData is then read again for the handle call.
 */
package com.e1c.g5rt.appengine.httpservice.runtime.internal;

import com.e1c.g5rt.appengine.core.http.espi.ApiRequest;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IServiceActionHandlerData;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceInstance;
import com.e1c.g5rt.appengine.httpservice.runtime.spi.RequestHandler;
import com.e1c.g5rt.utils.common.G5Preconditions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dispatches the HTTP-service handler call to the underlying API.
 *
 */
final class ServiceActionInvoker
{
	private static final Logger LOGGER = LoggerFactory.getLogger(ServiceActionInvoker.class);

	public static void invoke(
			HttpServiceInstance serviceInstance,
			IServiceActionHandlerData actionData,
			RequestHandler invoker,
			ApiRequest request)
	{

		G5Preconditions.checkArgumentNotNull(invoker);
		G5Preconditions.checkArgumentNotNull(request);
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(
				"Calling HTTP-service action. Service: {}, template: {}, handler: {}",
				serviceInstance,
				actionData.templateName(),
				actionData.bslMethodName());
		}
		invoker.handle(
				serviceInstance,
				actionData.templateName(), actionData.bslMethodName(),
				request);
	}

	private ServiceActionInvoker()
	{
	}
}
