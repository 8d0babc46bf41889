package org.idoox.webservice.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.wsdl.QName;

import org.idoox.webservice.Wire;

/**
 * Stand-in for the platform's client lookup: binds a Java interface to the service at a URL. The
 * returned java.lang.reflect.Proxy sends each call to that service in the wire form (see Wire)
 * and returns its result or throws its exception. http:// URLs are called by POST.
 */
public class WebServiceLookup {

    /** Sends one call to a service endpoint and returns the reply. */
    interface Transport {
        byte[] send(byte[] request) throws Exception;
    }

    public Object lookup(String url, Class iface) throws Exception {
        Transport transport = request -> post(url, request);
        return proxy(transport, null, new Class<?>[] {iface});
    }

    /** The URL addresses the service and its port, so the service name and port add nothing. */
    public Object lookup(String url, QName service, String port, Class iface) throws Exception {
        return lookup(url, iface);
    }

    /** A proxy of the service instance with that id (null: the endpoint's own service). */
    static Object proxy(Transport transport, String instance, Class<?>[] interfaces) {
        return Proxy.newProxyInstance(WebServiceLookup.class.getClassLoader(), interfaces, (proxy, method, args) ->
                Wire.reply(transport.send(Wire.request(instance, method, args)),
                        (id, remotes) -> proxy(transport, id, remotes), method.getReturnType()));
    }

    private static byte[] post(String url, byte[] request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request);
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
