package com.e1c.g5rt.appengine.httpservice.runtime;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.core.runtime.api.spi.TypeInstanceFactory;
import com.e1c.g5rt.appengine.httpservice.common.HttpServiceType;

import java.util.List;

/**
 * Declares the API of the runtime registry of HTTP-service instances.
 * <p>
 * HTTP-services are represented by instances of {@code HttpServiceInstance} stored inside this registry.
 *
 */
@RuntimeScope
public interface HttpServiceRegistry extends TypeInstanceFactory<HttpServiceType>
{
	/**
	 * Returns all HTTP-service instances, ordered by descending number of URL segments.
	 *
	 * @return the service instances
	 */
	List<HttpServiceInstance> getServices();

	/**
	 * Narrows the factory's return type so callers get an HttpServiceInstance without casting.
	 */
	@Override
	HttpServiceInstance createInstance(HttpServiceType serviceType);
}
