package util.reflect;

import com.google.gson.internal.g;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    /**
     * Chosen once at class initialisation from g.a; every caller shares this instance.
     */
    public static final ReflectionAccessor impl = g.a < 9 ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();

    public abstract void makeAccessible(AccessibleObject ao);
}
