/*
 * Gets a JNDI context from getInitialContext, looks up the Counter home, creates one bean, prints
 * three successive getCount results and removes the bean; any failure is printed, not thrown.
 */
package com.ixretia.demos.counter;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class CounterClient {

    public static void main(String[] args) {
        try {
            // Initial context with default parameters
            Context ctx = getInitialContext();

            // narrow casts the remote stub to the home interface.
            CounterHome home = (CounterHome)
                               PortableRemoteObject.narrow(
                                 ctx.lookup("Counter"), CounterHome.class);

            Counter counter = home.create();

            System.out.println("Calling count " + counter.getCount());
            System.out.println("Calling count " + counter.getCount());
            System.out.println("Calling count " + counter.getCount());

            // This is reached only if all three calls succeed; an exception skips removal.
            counter.remove();

      } catch (RemoteException rex) {
            rex.printStackTrace();
      } catch (Throwable ex) {
            ex.printStackTrace();
      }

    }

    public static Context getInitialContext() throws NamingException {
        // Properties is a Hashtable, so it can be passed directly to InitialContext.
        Hashtable p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY,"com.idoox.jndi.InitialContextFactoryImpl");
        p.put(Context.PROVIDER_URL,"http://localhost:6060");
        return new InitialContext( p );
    }

}
