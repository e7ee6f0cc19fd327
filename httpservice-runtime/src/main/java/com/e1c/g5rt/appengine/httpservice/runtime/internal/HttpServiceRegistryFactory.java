/*
 * Builds HttpServiceRegistryImpl objects from three providers: the metadata provider, the request
 * handler used as invoker, and the access controller. Each get call resolves all three providers
 * again and builds a new registry through createRegistry, so this factory holds no registry of its
 * own.
 */
package com.e1c.g5rt.appengine.httpservice.runtime.internal;

import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessController;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.httpservice.runtime.spi.RequestHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HttpServiceRegistryFactory implements Factory<HttpServiceRegistryImpl> {
    private final Provider<IRtMetadataProvider> metadataProvider;

    private final Provider<RequestHandler> invokerProvider;

    private final Provider<AccessController> accessControllerProvider;

    public HttpServiceRegistryFactory(Provider<IRtMetadataProvider> metadataProvider,
            Provider<RequestHandler> invokerProvider, Provider<AccessController> accessControllerProvider) {
        this.metadataProvider = metadataProvider;
        this.invokerProvider = invokerProvider;
        this.accessControllerProvider = accessControllerProvider;
    }

    /**
     * Resolves the providers in constructor order and passes their values straight through;
     * nothing is cached between calls.
     */
    @Override
    public HttpServiceRegistryImpl get() {
        return createRegistry(metadataProvider.get(), invokerProvider.get(), accessControllerProvider.get());
    }

    public static HttpServiceRegistryFactory newInstance(Provider<IRtMetadataProvider> metadataProvider,
            Provider<RequestHandler> invokerProvider, Provider<AccessController> accessControllerProvider) {
        return new HttpServiceRegistryFactory(metadataProvider, invokerProvider, accessControllerProvider);
    }

    /**
     * Lets callers that already hold the dependencies build a registry without providers; it can
     * call the package-private constructor because it is in the same package.
     */
    public static HttpServiceRegistryImpl createRegistry(IRtMetadataProvider metadataProvider, RequestHandler invoker,
            AccessController accessController) {
        return new HttpServiceRegistryImpl(metadataProvider, invoker, accessController);
    }
}
