package com.idoox.jndi;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import org.idoox.webservice.client.WebServiceLookup;
import org.omg.CORBA.ORB;

/**
 * Stand-in for the platform's JNDI client. Its Context answers lookup(name) by asking the host at
 * java.naming.provider.url for the object bound to that name. An EJB home comes as an IOR string
 * and is turned into a CORBA object with the GlassFish ORB, for PortableRemoteObject.narrow to
 * make the home's stub. close() has nothing to release; other Context methods are not supported.
 */
public class InitialContextFactoryImpl implements InitialContextFactory {

    private static ORB orb;

    /** This JVM's ORB, made on first use with the system properties. */
    public static synchronized ORB orb() {
        if (orb == null)
            orb = ORB.init(new String[0], System.getProperties());
        return orb;
    }

    public Context getInitialContext(Hashtable<?, ?> environment) {
        String url = environment.get(Context.PROVIDER_URL) + "/jndi/";
        return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Context.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("close"))
                        return null;
                    if (!method.getName().equals("lookup"))
                        throw new OperationNotSupportedException(method.getName());
                    Context host = (Context) new WebServiceLookup().lookup(url, Context.class);
                    Object bound = host.lookup(args[0].toString());
                    if (bound instanceof String && ((String) bound).startsWith("IOR:"))
                        return orb().string_to_object((String) bound);
                    return bound;
                });
    }
}
