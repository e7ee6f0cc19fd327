// Stands in for the platform's HTTP-service runtime metadata.
package com.e1c.g5rt.appengine.httpservice.common.rtmetadata;

import com.e1c.g5.rt.http.ResourcePath;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.httpservice.common.HttpServiceType;

public interface IHttpServiceInfo extends IRtMetadata
{
	/** The metadata path the services are kept under, by name. */
	RtMetadataPath HTTP_SERVICES_ROOT = new RtMetadataPath(null, "HttpServices");

	HttpServiceType httpServiceType();

	/** The root URL of the service. */
	ResourcePath servicePath();

	default int urlSegmentsCount()
	{
		return servicePath().size();
	}

	/** Whether the path starts with the root URL. */
	default boolean urlMatchWith(ResourcePath path)
	{
		return path.size() >= urlSegmentsCount()
			&& path.segments().subList(0, urlSegmentsCount()).equals(servicePath().segments());
	}
}
