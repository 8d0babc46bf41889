package org.idoox.wasp;

/**
 * Stand-in for the platform's client context: hands out an instance of the class it is asked for
 * by name, as the demo clients ask it for WebServiceLookup.
 */
public final class Context {

    private Context() {
    }

    public static Object getInstance(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
