// Stands in for the platform's HTTP-method handler metadata as the configuration holds it.
package com.e1c.g5rt.appengine.httpservice.common.rtmetadata;

public record ServiceActionHandlerData(String templateName, String bslMethodName) implements IServiceActionHandlerData
{
}
