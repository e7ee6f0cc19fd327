package com.e1c.g5rt.appengine.httpservice.runtime.component;

import com.e1c.g5rt.appengine.core.http.runtime.ApiRequestHandler;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.core.runtime.api.spi.TypeInstanceFactory;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceRegistry;
import com.e1c.g5rt.appengine.httpservice.runtime.internal.HttpServiceRegistryImpl;
import com.e1c.g5rt.appengine.httpservice.runtime.internal.HttpServiceRequestHandler;

import dagger.Binds;
import dagger.multibindings.IntoSet;

import javax.inject.Named;

@dagger.Module
public abstract class HttpServiceModule
{

	/**
	 * Adds the HTTP-service handler to the set of API request handlers qualified "api".
	 */
	@RuntimeScope
	@Named("api")
	@Binds
	@IntoSet
	/* package */ abstract ApiRequestHandler bindHandler(
			HttpServiceRequestHandler httpServiceHandler);

	/**
	 * Binds the registry of HTTP-service instances.
	 * 
	 * @param registry
	 *            the registry implementation
	 *
	 * @return the registry of HTTP-service instances
	 */
	@RuntimeScope
	@Binds
	/* package */ abstract HttpServiceRegistry bindRegistry(HttpServiceRegistryImpl registry);

	/**
	 * Adds the registry of HTTP-service instances to the set of type instance factories.
	 *
	 * @param httpServiceRegistry
	 *            the registry of HTTP-service instances
	 * @return the type instance factory
	 */
	@RuntimeScope
	@Binds
	@IntoSet
	abstract TypeInstanceFactory<?> bindRuntimeRegistry(HttpServiceRegistryImpl httpServiceRegistry);
}
