package org.idoox.webservice.server;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the platform's server context. It keeps the host's service instances by id: the
 * deployed services under their names, and each Remote object that a reply hands out under an id
 * of its own. Its life cycle service disposes of an instance, after which calls to it fail.
 */
public final class WebServiceContext {

    private static final WebServiceContext context = new WebServiceContext();

    private final Map<String, Object> instances = new ConcurrentHashMap<>();
    private final Map<Object, String> ids = new IdentityHashMap<>();
    private final LifeCycleService lifeCycleService = new LifeCycleService();
    private int exported;

    public static WebServiceContext getInstance() {
        return context;
    }

    public LifeCycleService getLifeCycleService() {
        return lifeCycleService;
    }

    public void deploy(String name, Object service) {
        instances.put(name, service);
    }

    public Object instance(String id) {
        return instances.get(id);
    }

    /** The id of the service instance that serves this object: the same object, the same id. */
    public synchronized String export(Object object) {
        return ids.computeIfAbsent(object, o -> {
            String id = "#" + ++exported;
            instances.put(id, o);
            return id;
        });
    }

    public final class LifeCycleService {

        public void disposeServiceInstance(Object instance) {
            synchronized (WebServiceContext.this) {
                String id = ids.remove(instance);
                if (id != null)
                    instances.remove(id);
            }
        }
    }
}
