// Stands in for the platform's HTTP-service handler metadata, kept at <service path>/HttpServiceHandlerData.
package com.e1c.g5rt.appengine.httpservice.common.rtmetadata;

import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

import java.util.List;

public interface IHttpServiceHandlerData extends IRtMetadata
{
	List<IUrlTemplateHandlerData> urlTemplatesData();
}
