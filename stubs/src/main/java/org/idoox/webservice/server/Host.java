package org.idoox.webservice.server;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.concurrent.Executors;

import org.idoox.webservice.Wire;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the platform's server (the host). It reads deploy.properties in the working
 * directory, starts one instance of each service it lists and serves them over HTTP, each at
 * /NAME/, in the wire form (see Wire).
 */
public final class Host {

    private Host() {
    }

    public static void main(String[] args) throws Exception {
        Properties deploy = new Properties();
        try (Reader in = new FileReader("deploy.properties")) {
            deploy.load(in);
        }
        int port = Integer.parseInt(deploy.getProperty("http.port"));
        String url = "http://localhost:" + port;

        WebServiceContext context = WebServiceContext.getInstance();
        for (String key : deploy.stringPropertyNames())
            if (key.startsWith("service."))
                context.deploy(key.substring("service.".length()),
                        Class.forName(deploy.getProperty(key)).getDeclaredConstructor().newInstance());

        // A pool, not one thread: a service's JNDI lookup calls back into this server.
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", exchange -> {
            byte[] reply = call(exchange.getRequestURI().getPath().replace("/", ""),
                    exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(200, reply.length);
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
