/*
 * Stand-in for the packer's native runtime, whose library is not to be had. The protected classes
 * hand each method's arguments to cV (void), cZ (boolean) or cL (Object) as an Object[] that ends
 * with the body's index; the classes register the bodies under those indices from their static
 * blocks. No project logic lives here.
 */
package com.bangcle.andJni;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JniLib1621566022 {
    /** One method body: takes the packed arguments, returns the result (null for void). */
    public interface Body {
        Object run(Object[] args) throws Exception;
    }

    private static final Map<Integer, Body> BODIES = new ConcurrentHashMap<>();

    public static void register(int index, Body body) {
        BODIES.put(index, body);
    }

    private static Object call(Object[] args) {
        Object index = args[args.length - 1];
        Body body = BODIES.get(index);
        if (body == null) {
            throw new IllegalStateException("no body registered for index " + index);
        }
        try {
            return body.run(args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void cV(Object[] args) {
        call(args);
    }

    public static boolean cZ(Object[] args) {
        return (Boolean) call(args);
    }

    public static Object cL(Object[] args) {
        return call(args);
    }
}
