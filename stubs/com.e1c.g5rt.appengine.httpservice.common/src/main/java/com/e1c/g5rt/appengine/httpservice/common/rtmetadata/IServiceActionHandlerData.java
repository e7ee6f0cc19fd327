// Stands in for the platform's HTTP-method handler metadata.
package com.e1c.g5rt.appengine.httpservice.common.rtmetadata;

public interface IServiceActionHandlerData
{
	String templateName();

	String bslMethodName();
}
