package org.idoox.webservice.server;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.naming.Context;
import javax.naming.NameNotFoundException;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.idoox.webservice.Wire;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;

import com.idoox.jndi.InitialContextFactoryImpl;
import com.sun.net.httpserver.HttpServer;

import jakarta.jms.BytesMessage;
import jakarta.jms.JMSException;
import jakarta.jms.MessageProducer;
import jakarta.jms.QueueConnection;
import jakarta.jms.QueueSession;
import jakarta.jms.Session;

/**
 * Stand-in for the platform's server (the host). It reads deploy.properties in the working
 * directory, starts one instance of each service it lists and serves them over HTTP, each at
 * /NAME/, in the wire form (see Wire). It starts the ORB and a home for each EJB it lists (see
 * EjbContainer), and answers JNDI lookups at /jndi/: an EJB home is bound as its IOR. Its own
 * default JNDI environment points at itself, so that services look names up with
 * new InitialContext(). It also starts an ActiveMQ broker, binds its queue and connection factory,
 * and answers the calls that come as messages on that queue.
 */
public final class Host {

    private Host() {
    }

    /** The host's JNDI bindings, looked up through InitialContextFactoryImpl. */
    public static final class Names extends ConcurrentHashMap<String, Object> {

        public Object lookup(String name) throws NameNotFoundException {
            Object bound = get(name);
            if (bound == null)
                throw new NameNotFoundException(name);
            return bound;
        }
    }

    public static void main(String[] args) throws Exception {
        Properties deploy = new Properties();
        try (Reader in = new FileReader("deploy.properties")) {
            deploy.load(in);
        }
        int port = Integer.parseInt(deploy.getProperty("http.port"));
        String url = "http://localhost:" + port;
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, InitialContextFactoryImpl.class.getName());
        System.setProperty(Context.PROVIDER_URL, url);
        System.setProperty("com.sun.corba.ee.ORBServerHost", deploy.getProperty("orb.host"));
        System.setProperty("com.sun.corba.ee.ORBServerPort", deploy.getProperty("orb.port"));
        ORB orb = InitialContextFactoryImpl.orb();
        // The homes' ties live in the root POA, which holds requests until it is activated.
        POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();

        WebServiceContext context = WebServiceContext.getInstance();
        Names names = new Names();
        context.deploy("jndi", names);
        for (String key : deploy.stringPropertyNames()) {
            String[] classes = deploy.getProperty(key).split(" ");
            if (key.startsWith("service."))
                context.deploy(key.substring("service.".length()),
                        Class.forName(classes[0]).getDeclaredConstructor().newInstance());
            else if (key.startsWith("ejb."))
                names.put(key.substring("ejb.".length()),
                        EjbContainer.deploy(orb, Class.forName(classes[0]), Class.forName(classes[1])));
        }

        String broker = deploy.getProperty("jms.broker");
        BrokerService brokerService = new BrokerService();
        brokerService.setPersistent(false);
        brokerService.setUseJmx(false);
        brokerService.addConnector(broker);
        brokerService.start();
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(broker);
        ActiveMQQueue queue = new ActiveMQQueue(deploy.getProperty("jms.queue"));
        names.put(deploy.getProperty("jms.queue"), queue);
        names.put(deploy.getProperty("jms.factory"), factory);
        QueueConnection connection = factory.createQueueConnection();
        QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
        MessageProducer replies = session.createProducer(null);
        session.createReceiver(queue).setMessageListener(message -> {
            try {
                BytesMessage reply = session.createBytesMessage();
                reply.writeBytes(call(message.getStringProperty("service"), message.getBody(byte[].class)));
                replies.send(message.getJMSReplyTo(), reply);
            } catch (JMSException | IOException e) {
                e.printStackTrace();
            }
        });
        connection.start();

        // A pool, not one thread: a service's JNDI lookup calls back into this server.
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", exchange -> {
            byte[] reply = call(exchange.getRequestURI().getPath().replace("/", ""),
                    exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        http.start();
        System.out.println("Host ready at " + url);
    }

    /** Runs a call on the named service, or on the instance that the call names. */
    static byte[] call(String service, byte[] request) throws IOException {
        WebServiceContext context = WebServiceContext.getInstance();
        return Wire.serve(request, id -> context.instance(id == null ? service : id), context::export);
    }
}
