/*
 * Makes a field, method or constructor accessible with a plain setAccessible(true) call.
 */
package util.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Before Java 9 a plain setAccessible is enough, as in Gson 2.8's PreJava9ReflectionAccessor.
 */
final class LegacyReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
