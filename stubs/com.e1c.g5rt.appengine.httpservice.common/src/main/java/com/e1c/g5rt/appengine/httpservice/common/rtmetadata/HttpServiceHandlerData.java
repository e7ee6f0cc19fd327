// Stands in for the platform's HTTP-service handler metadata as the configuration holds it.
package com.e1c.g5rt.appengine.httpservice.common.rtmetadata;

import java.util.List;

public record HttpServiceHandlerData(List<IUrlTemplateHandlerData> urlTemplatesData) implements IHttpServiceHandlerData
{
}
