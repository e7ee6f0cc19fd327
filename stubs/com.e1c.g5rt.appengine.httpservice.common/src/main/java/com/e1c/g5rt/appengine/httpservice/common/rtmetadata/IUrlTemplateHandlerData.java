// Stands in for the platform's URL template metadata.
package com.e1c.g5rt.appengine.httpservice.common.rtmetadata;

import com.e1c.g5.rt.http.HttpMethod;

import java.util.Map;

public interface IUrlTemplateHandlerData
{
	String templateName();

	IUrlTemplate template();

	Map<HttpMethod, IServiceActionHandlerData> actionHandlersData();

	/** The handler of the methods that have none of their own, or {@code null}. */
	IServiceActionHandlerData defaultHandlerData();
}
