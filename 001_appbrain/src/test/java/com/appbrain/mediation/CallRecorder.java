/*
 * Tests use this handler to record calls made through proxies it builds. as() wraps this handler
 * in a proxy for one interface. Each call through that proxy adds its text form to calls and its
 * raw arguments to args, at the same index, and returns null.
 */
package com.appbrain.mediation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/** Serves any listener or callback interface, noting each call as "name(args)". */
public final class CallRecorder implements InvocationHandler {
    public final List<String> calls = new ArrayList<>();
    public final List<Object[]> args = new ArrayList<>();
    private final boolean print;

    public CallRecorder(boolean print) {
        this.print = print;
    }

    public <T> T as(Class<T> type) {
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this);
        return type.cast(proxy);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] methodArgs) {
        // Reflection passes null for a call with no parameters; the empty array keeps args entries
        // non-null and makes the text "name()".
        Object[] given = methodArgs == null ? new Object[0] : methodArgs;
        StringJoiner call = new StringJoiner(", ", method.getName() + "(", ")");
        for (Object arg : given) {
            call.add(String.valueOf(arg));
        }
        calls.add(call.toString());
        args.add(given);
        // Printing is chosen once, in the constructor; recording happens either way.
        if (print) {
            System.out.println(call);
        }
        return null;
    }
}
