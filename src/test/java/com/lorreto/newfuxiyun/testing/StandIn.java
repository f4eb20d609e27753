package com.lorreto.newfuxiyun.testing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend (stubs/server, class standin.StandInServer) seen from a test. It runs once per JVM on
 * -Dstandin.port (the JVM's http/https proxy), answering from -Dstandin.data. The server class is loaded by the
 * system class loader, outside Robolectric's sandboxes, so every test class shares the one server and its log.
 */
public final class StandIn {
    private StandIn() {}

    /** One request that the stand-in received. {@code path} is the URL path without its leading slash. */
    public static final class Request {
        public final String method, url, path, query, body, source;
        public final int status;
        private final String headers;

        Request(Map<String, String> m) {
            method = m.get("method");
            url = m.get("url");
            path = m.get("path");
            query = m.get("query");
            body = m.get("body");
            source = m.get("source");
            status = Integer.parseInt(m.get("status"));
            headers = m.get("headers");
        }

        /** The value of request header {@code name} (any case), or null. */
        public String header(String name) {
            for (String line : headers.split("\n")) {
                if (line.startsWith(name.toLowerCase() + ": ")) return line.substring(name.length() + 2);
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + url + (body.isEmpty() ? "" : " " + body) + " -> " + status;
        }
    }

    private static Object test;

    /** Starts the stand-in if needed; in a new test (a new Application), forgets the last test's requests and answers. */
    static void fresh() {
        start();
        Object app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app != test) {
            test = app;
            clear();
        }
    }

    /** Starts the stand-in if it isn't running yet. */
    public static void start() {
        call("start", new Class<?>[] {int.class, String.class, String.class},
                Integer.getInteger("standin.port", 51399),
                System.getProperty("standin.data", "stubs/server/data"),
                System.getProperty("standin.dir", "target/standin"));
    }

    /** Forgets the logged requests and the answers set with {@link #answer}. */
    public static void clear() {
        call("clear", new Class<?>[0]);
    }

    /** Every request since the last {@link #clear()}, in order. */
    @SuppressWarnings("unchecked")
    public static List<Request> requests() {
        List<Request> out = new ArrayList<>();
        for (Map<String, String> m : (List<Map<String, String>>) call("requests", new Class<?>[0])) out.add(new Request(m));
        return out;
    }

    /** The requests whose path ends with {@code path} (given with or without its leading slash). */
    public static List<Request> requests(String path) {
        String p = path.replaceAll("/{2,}", "/").replaceFirst("^/", "");
        List<Request> out = new ArrayList<>();
        for (Request r : requests()) if (r.path.equals(p) || r.path.endsWith("/" + p)) out.add(r);
        return out;
    }

    /** The last request whose path ends with {@code path}, or null. */
    public static Request last(String path) {
        List<Request> r = requests(path);
        return r.isEmpty() ? null : r.get(r.size() - 1);
    }

    /**
     * For the rest of this test (or until {@link #clear()}), answers {@code method} (null: any) on
     * {@code path} with this status and body instead of the data files: for the error paths of a test.
     */
    public static void answer(String method, String path, int status, String body) {
        fresh();
        call("answer", new Class<?>[] {String.class, String.class, int.class, String.class}, method, path, status, body);
    }

    static int active() {
        return (Integer) call("active", new Class<?>[0]);
    }

    static long lastActivity() {
        return (Long) call("lastActivity", new Class<?>[0]);
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Class<?> c = Class.forName("standin.StandInServer", true, ClassLoader.getSystemClassLoader());
            Method m = c.getMethod(name, types);
            return m.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("stand-in: " + name + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-in: stubs/server is not on the test class path", e);
        }
    }
}
