/*
 * Keeps one HttpServiceInstance per HttpServiceType for the runtime scope and lists the services
 * found under the HTTP services metadata root. getServices and createInstance both go through
 * getOrCreate, which shares the instancesByType map, so an instance made for a type by either path
 * is reused by the other. getServices loads its list once, sorts it and caches it, while
 * createInstance reads metadata for one type by its default full name. Each new instance gets the
 * same metadata provider, invoker and access controller.
 */
package com.e1c.g5rt.appengine.httpservice.runtime.internal;

import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessController;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeClass;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataKey;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataObject;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.httpservice.common.HttpServiceType;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.IHttpServiceInfo;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceInstance;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceRegistry;
import com.e1c.g5rt.appengine.httpservice.runtime.spi.RequestHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Inject;

@RuntimeScope
public final class HttpServiceRegistryImpl implements HttpServiceRegistry
{

	/**
	 * Compares right before left, so more segments come first: services with 3, 1 and 2 segments
	 * sort as 3, 2, 1; ties return 0 and List.sort is stable, so they keep metadata order.
	 */
	private static final Comparator<HttpServiceInstance> URL_SEGMENTS_ORDER = (left, right) -> Integer
			.compare(
				right.getServiceInfo().urlSegmentsCount(),
				left.getServiceInfo().urlSegmentsCount());

	private final IRtMetadataProvider metadataProvider;
	private final RequestHandler invoker;
	private final AccessController accessController;
	/**
	 * Written only by getOrCreate and never cleared, so the first instance built for a type stays
	 * for the registry's life.
	 */
	private final Map<HttpServiceType, HttpServiceInstance> instancesByType = new HashMap<>();

	private List<HttpServiceInstance> instances = null;

	@Inject
	HttpServiceRegistryImpl(
		IRtMetadataProvider metadataProvider,
		RequestHandler invoker,
		AccessController accessController)
	{

		this.metadataProvider = metadataProvider;
		this.invoker = invoker;
		this.accessController = accessController;
	}

	@Override
	public List<HttpServiceInstance> getServices()
	{

		// Built on the first call only; later calls return the same list object, and later
		// metadata changes are not seen.
		if (instances != null)
			return instances;
		final Collection<RtMetadataObject<IHttpServiceInfo>> servicesMetadata =
				metadataProvider.getChildObjects(IHttpServiceInfo.HTTP_SERVICES_ROOT, IHttpServiceInfo.class);
		instances = new ArrayList<>(servicesMetadata.size());

		for (RtMetadataObject<IHttpServiceInfo> serviceMetadata : servicesMetadata) {
			HttpServiceType type = serviceMetadata.getMetadata().httpServiceType();
			// If createInstance already built an instance for this type, that one is added rather
			// than a new one from this metadata.
			HttpServiceInstance instance = getOrCreate(type, () -> newServiceInstance(serviceMetadata));
			instances.add(instance);
		}
		// Sorting after every add lets HttpServiceRequestHandler treat the first matching service
		// as the most specific.
		instances.sort(URL_SEGMENTS_ORDER);

		return instances;
	}

	@Override
	public HttpServiceInstance createInstance(HttpServiceType serviceType)
	{
		// The new instance goes into the type map only, not into a list getServices has already
		// cached.
		return getOrCreate(serviceType, () -> {
			final RtMetadataPath path = IHttpServiceInfo.HTTP_SERVICES_ROOT.createChildPath(serviceType.getQNames()
					.getFullNameInDefault());
			final IRtMetadata metadata = metadataProvider.getRtMetadata(
				new RtMetadataKey(IHttpServiceInfo.class, path));
			final RtMetadataObject<IHttpServiceInfo> serviceMetadata =
					new RtMetadataObject<>(path, metadata);
			return newServiceInstance(serviceMetadata);
		});
	}

	private HttpServiceInstance getOrCreate(HttpServiceType type, Supplier<HttpServiceInstance> serviceCreator)
	{
		final HttpServiceInstance existInstance = instancesByType.get(type);
		if (existInstance != null)
			return existInstance;
		final HttpServiceInstance entity = serviceCreator.get();
		instancesByType.put(type, entity);
		return entity;
	}

	private HttpServiceInstance newServiceInstance(RtMetadataObject<IHttpServiceInfo> serviceMetadata)
	{

		return new HttpServiceInstance(
				serviceMetadata,
				metadataProvider,
				invoker,
				accessController);
	}

	@Override
	public TypeClass<HttpServiceType> getTypeClass()
	{

		return HttpServiceType.TYPE_CLASS;
	}
}
