package org.idoox.webservice.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.wsdl.QName;

import org.idoox.webservice.Wire;

import jakarta.jms.BytesMessage;
import jakarta.jms.Queue;
import jakarta.jms.QueueConnection;
import jakarta.jms.QueueConnectionFactory;
import jakarta.jms.QueueSession;
import jakarta.jms.Session;
import jakarta.jms.TemporaryQueue;

/**
 * Stand-in for the platform's client lookup: binds a Java interface to the service at a URL. The
 * returned java.lang.reflect.Proxy sends each call to that service in the wire form (see Wire)
 * and returns its result or throws its exception. http:// URLs are called by POST;
 * jms://QUEUE@FACTORY~/SERVICE/ URLs by a JMS message to the queue (ActiveMQ's client, found in
 * JNDI with new InitialContext()).
 */
public class WebServiceLookup {

    /** Sends one call to a service endpoint and returns the reply. */
    interface Transport {
        byte[] send(byte[] request) throws Exception;
    }

    public Object lookup(String url, Class iface) throws Exception {
        Transport transport = url.startsWith("jms://") ? jms(url) : request -> post(url, request);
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

    /**
     * Each call is a BytesMessage to QUEUE that names SERVICE, and the reply comes back on a
     * temporary queue of the call's own.
     */
    private static Transport jms(String url) throws NamingException {
        Matcher parts = Pattern.compile("jms://([^@]+)@([^~]+)~/([^/]+)/").matcher(url);
        if (!parts.matches())
            throw new IllegalArgumentException(url);
        InitialContext jndi = new InitialContext();
        Queue queue = (Queue) jndi.lookup(parts.group(1));
        QueueConnectionFactory factory = (QueueConnectionFactory) jndi.lookup(parts.group(2));
        String service = parts.group(3);
        return request -> {
            try (QueueConnection connection = factory.createQueueConnection()) {
                QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
                TemporaryQueue replies = session.createTemporaryQueue();
                BytesMessage message = session.createBytesMessage();
                message.writeBytes(request);
                message.setStringProperty("service", service);
                message.setJMSReplyTo(replies);
                session.createSender(queue).send(message);
                connection.start();
                return session.createReceiver(replies).receive().getBody(byte[].class);
            }
        };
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
