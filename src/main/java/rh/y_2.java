package rh;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Class literal to KClass; hands on to kotlin.jvm.internal.Reflection. */
public final class y_2 {
    private y_2() {
    }

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
