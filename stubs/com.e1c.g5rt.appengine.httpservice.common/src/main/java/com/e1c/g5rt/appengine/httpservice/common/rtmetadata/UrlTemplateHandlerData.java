// Stands in for the platform's URL template metadata as the configuration holds it.
package com.e1c.g5rt.appengine.httpservice.common.rtmetadata;

import com.e1c.g5.rt.http.HttpMethod;

import java.util.Map;

public record UrlTemplateHandlerData(String templateName, IUrlTemplate template,
	Map<HttpMethod, IServiceActionHandlerData> actionHandlersData, IServiceActionHandlerData defaultHandlerData)
	implements IUrlTemplateHandlerData
{
}
