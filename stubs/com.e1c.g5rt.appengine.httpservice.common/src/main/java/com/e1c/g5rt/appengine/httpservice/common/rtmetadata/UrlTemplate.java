// Stands in for the platform's URL template as the configuration holds it.
package com.e1c.g5rt.appengine.httpservice.common.rtmetadata;

import com.e1c.g5.rt.http.ResourcePath;

public record UrlTemplate(ResourcePath templatePath) implements IUrlTemplate
{
}
