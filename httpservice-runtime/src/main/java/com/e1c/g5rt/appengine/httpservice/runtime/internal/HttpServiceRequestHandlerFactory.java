/*
 * Supplies HttpServiceRequestHandler objects from a registry provider and a request tracker
 * provider. get resolves both providers on each call and passes their values to createHandler,
 * which calls the package-private constructor; newInstance just wraps the providers in a new
 * factory.
 */
package com.e1c.g5rt.appengine.httpservice.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.api.RequestTracker;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HttpServiceRequestHandlerFactory implements Factory<HttpServiceRequestHandler> {
    private final Provider<HttpServiceRegistry> registryProvider;

    private final Provider<RequestTracker> requestTrackerProvider;

    public HttpServiceRequestHandlerFactory(Provider<HttpServiceRegistry> registryProvider,
            Provider<RequestTracker> requestTrackerProvider) {
        this.registryProvider = registryProvider;
        this.requestTrackerProvider = requestTrackerProvider;
    }

    @Override
    public HttpServiceRequestHandler get() {
        // Nothing is cached here, so each call builds a new handler from the current provider
        // values.
        return createHandler(registryProvider.get(), requestTrackerProvider.get());
    }

    public static HttpServiceRequestHandlerFactory newInstance(Provider<HttpServiceRegistry> registryProvider,
            Provider<RequestTracker> requestTrackerProvider) {
        return new HttpServiceRequestHandlerFactory(registryProvider, requestTrackerProvider);
    }

    /**
     * Being in the same package lets this reach the constructor that code in other packages cannot
     * call.
     */
    public static HttpServiceRequestHandler createHandler(HttpServiceRegistry registry,
            RequestTracker requestTracker) {
        return new HttpServiceRequestHandler(registry, requestTracker);
    }
}
