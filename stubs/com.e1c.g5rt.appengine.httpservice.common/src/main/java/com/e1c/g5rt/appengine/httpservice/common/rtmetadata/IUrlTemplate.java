// Stands in for the platform's URL template.
package com.e1c.g5rt.appengine.httpservice.common.rtmetadata;

import com.e1c.g5.rt.http.ResourcePath;

public interface IUrlTemplate
{
	ResourcePath templatePath();
}
