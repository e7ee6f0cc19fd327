// Stands in for the platform's HTTP-service metadata as the configuration holds it.
package com.e1c.g5rt.appengine.httpservice.common.rtmetadata;

import com.e1c.g5.rt.http.ResourcePath;
import com.e1c.g5rt.appengine.httpservice.common.HttpServiceType;

public record HttpServiceInfo(HttpServiceType httpServiceType, ResourcePath servicePath) implements IHttpServiceInfo
{
}
