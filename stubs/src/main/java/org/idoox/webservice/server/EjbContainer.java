package org.idoox.webservice.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;

/**
 * Stand-in for the platform's EJB container, for session beans. A home is a proxy of the home
 * interface whose create() makes a new bean, calls its ejbCreate() and returns an EJBObject: a
 * proxy of create()'s return type that passes business methods to the bean, and whose remove()
 * calls ejbRemove() and unexports it. Both are exported over RMI-IIOP with the GlassFish ORB's
 * reflective tie, so clients reach them through the project's static stubs.
 */
final class EjbContainer {

    private EjbContainer() {
    }

    /** Exports a home for the bean class and returns its IOR. */
    static String deploy(ORB orb, Class<?> homeInterface, Class<?> beanClass) {
        Object home = Proxy.newProxyInstance(beanClass.getClassLoader(), new Class<?>[] {homeInterface},
                (homeProxy, create, noArgs) -> {
                    if (!create.getName().equals("create"))
                        throw new RemoteException(create.getName() + " is not supported");
                    Object bean = beanClass.getDeclaredConstructor().newInstance();
                    call(bean, "ejbCreate", new Class<?>[0], null);
                    Object ejbObject = Proxy.newProxyInstance(beanClass.getClassLoader(),
                            new Class<?>[] {create.getReturnType()}, (self, method, args) -> {
                                if (!method.getName().equals("remove"))
                                    return call(bean, method.getName(), method.getParameterTypes(), args);
                                call(bean, "ejbRemove", new Class<?>[0], null);
                                Util.unexportObject((Remote) self);
                                return null;
                            });
                    export(orb, ejbObject);
                    return ejbObject;
                });
        return orb.object_to_string(export(orb, home));
    }

    private static org.omg.CORBA.Object export(ORB orb, Object target) {
        Tie tie = com.sun.corba.ee.spi.orb.ORB.getPresentationManager().getDynamicStubFactoryFactory()
                .getTie(target.getClass());
        Util.registerTarget(tie, (Remote) target);
        tie.orb(orb);
        return tie.thisObject();
    }

    private static Object call(Object bean, String name, Class<?>[] types, Object[] args) throws Throwable {
        Method method = bean.getClass().getMethod(name, types);
        try {
            return method.invoke(bean, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
