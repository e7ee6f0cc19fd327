// Stands in for the platform's API request handler: the host hands a request to the first that can handle it.
package com.e1c.g5rt.appengine.core.http.runtime;

import com.e1c.g5rt.appengine.core.http.espi.ApiRequest;

public interface ApiRequestHandler
{
	void handle(ApiRequest request);

	/** Whether this handler serves the request's path. */
	boolean canHandle(ApiRequest request);
}
