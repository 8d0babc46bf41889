package org.idoox.webservice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Stand-in for the platform's wire form, shared by its client runtime and its host. A call is the
 * Java serialization of (instance id, method name, parameter types, arguments); a reply is a flag
 * telling whether the call threw, then the result or the exception. Two rules apply on the way:
 * an object that implements java.rmi.Remote is sent by the host as a reference to a service
 * instance that it keeps, which the client turns into a proxy of its Remote interfaces; an object
 * that is not Serializable is sent as its class name and field values, and the receiver builds
 * the declared parameter or return type from those fields where that is another class, else the
 * class it names.
 */
public final class Wire {

    private Wire() {
    }

    /** A Remote object as sent: the id of its service instance and its Remote interfaces. */
    private static final class Ref implements Serializable {
        private final String id;
        private final String[] interfaces;

        Ref(String id, String[] interfaces) {
            this.id = id;
            this.interfaces = interfaces;
        }
    }

    /** An object that is not Serializable, as sent: its class name and its field values. */
    private static final class Fields implements Serializable {
        private final String className;
        private final HashMap<String, Object> values;

        Fields(String className, HashMap<String, Object> values) {
            this.className = className;
            this.values = values;
        }
    }

    /** Writes with both rules; Remote objects are exported only where an exporter is given. */
    private static final class Out extends ObjectOutputStream {
        private final Function<Object, String> exporter;

        Out(OutputStream out, Function<Object, String> exporter) throws IOException {
            super(out);
            this.exporter = exporter;
            enableReplaceObject(true);
        }

        protected Object replaceObject(Object obj) throws IOException {
            if (exporter != null && obj instanceof Remote) {
                List<String> interfaces = new ArrayList<>();
                for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass())
                    for (Class<?> i : c.getInterfaces())
                        if (Remote.class.isAssignableFrom(i))
                            interfaces.add(i.getName());
                return new Ref(exporter.apply(obj), interfaces.toArray(new String[0]));
            }
            if (obj instanceof Serializable)
                return obj;
            HashMap<String, Object> values = new HashMap<>();
            try {
                for (Field f : fields(obj.getClass()))
                    values.putIfAbsent(f.getName(), f.get(obj));
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
            return new Fields(obj.getClass().getName(), values);
        }
    }

    /** Reads with both rules, and remembers which objects were built from fields. */
    private static final class In extends ObjectInputStream {
        private final BiFunction<String, Class<?>[], Object> importer;
        private final Map<Object, Fields> built = new IdentityHashMap<>();

        In(InputStream in, BiFunction<String, Class<?>[], Object> importer) throws IOException {
            super(in);
            this.importer = importer;
            enableResolveObject(true);
        }

        protected Object resolveObject(Object obj) throws IOException {
            try {
                if (obj instanceof Ref) {
                    Ref ref = (Ref) obj;
                    Class<?>[] interfaces = new Class<?>[ref.interfaces.length];
                    for (int i = 0; i < interfaces.length; i++)
                        interfaces[i] = Class.forName(ref.interfaces[i]);
                    return importer.apply(ref.id, interfaces);
                }
                if (obj instanceof Fields) {
                    Fields fields = (Fields) obj;
                    Object value = build(Class.forName(fields.className), fields.values);
                    built.put(value, fields);
                    return value;
                }
                return obj;
            } catch (ReflectiveOperationException e) {
                throw new InvalidObjectException(e.toString());
            }
        }

        /** The value as the declared type: rebuilt from its fields where it came as another class. */
        Object as(Class<?> declared, Object value) throws ReflectiveOperationException {
            Fields fields = built.get(value);
            return fields == null || declared.isInstance(value) ? value : build(declared, fields.values);
        }
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    f.setAccessible(true);
                    fields.add(f);
                }
        return fields;
    }

    private static Object build(Class<?> cls, Map<String, Object> values) throws ReflectiveOperationException {
        Constructor<?> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object value = constructor.newInstance();
        for (Field f : fields(cls))
            if (values.containsKey(f.getName()))
                f.set(value, values.get(f.getName()));
        return value;
    }

    private static String[] typeNames(Method method) {
        return Arrays.stream(method.getParameterTypes()).map(Class::getName).toArray(String[]::new);
    }

    /** A call of the method on the service instance with that id (null: the endpoint's service). */
    public static byte[] request(String instance, Method method, Object[] args) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (Out out = new Out(bytes, null)) {
            out.writeObject(instance);
            out.writeObject(method.getName());
            out.writeObject(typeNames(method));
            out.writeObject(args == null ? new Object[0] : args);
        }
        return bytes.toByteArray();
    }

    /**
     * Runs a call on the instance that the id names and returns the reply. Remote objects in the
     * reply are exported by the exporter, which gives their instance id.
     */
    public static byte[] serve(byte[] request, Function<String, Object> instances, Function<Object, String> exporter)
            throws IOException {
        boolean threw = false;
        Object result;
        try (In in = new In(new ByteArrayInputStream(request), null)) {
            String id = (String) in.readObject();
            String name = (String) in.readObject();
            String[] types = (String[]) in.readObject();
            Object[] args = (Object[]) in.readObject();
            Object target = instances.apply(id);
            if (target == null)
                throw new NoSuchObjectException("No service instance " + id);
            Method method = null;
            for (Method m : target.getClass().getMethods())
                if (m.getName().equals(name) && m.getParameterCount() == types.length
                        && (method == null || Arrays.equals(typeNames(m), types)))
                    method = m;
            if (method == null)
                throw new NoSuchMethodException(target.getClass().getName() + "." + name);
            Class<?>[] declared = method.getParameterTypes();
            for (int i = 0; i < args.length; i++)
                args[i] = in.as(declared[i], args[i]);
            result = method.invoke(target, args);
        } catch (InvocationTargetException e) {
            threw = true;
            result = e.getCause();
        } catch (Exception e) {
            threw = true;
            result = e;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (Out out = new Out(bytes, exporter)) {
            out.writeBoolean(threw);
            out.writeObject(result);
        }
        return bytes.toByteArray();
    }

    /**
     * The result of a reply as the declared type, or its exception thrown. References in it become
     * what the importer makes of an instance id and its Remote interfaces.
     */
    public static Object reply(byte[] reply, BiFunction<String, Class<?>[], Object> importer, Class<?> declared)
            throws Throwable {
        try (In in = new In(new ByteArrayInputStream(reply), importer)) {
            boolean threw = in.readBoolean();
            Object result = in.readObject();
            if (threw)
                throw (Throwable) result;
            return in.as(declared, result);
        }
    }
}
