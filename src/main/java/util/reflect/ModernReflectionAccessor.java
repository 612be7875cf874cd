/*
 * Hands the member to Gson's internal ReflectionHelper, which makes the access change; nothing
 * else is added around that call.
 */
package util.reflect;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on, served by the Gson on the class path (its ReflectionHelper took over from
 * Gson 2.8's UnsafeReflectionAccessor).
 */
final class ModernReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ReflectionHelper.makeAccessible(ao);
    }
}
