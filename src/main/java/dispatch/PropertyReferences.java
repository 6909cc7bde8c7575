/*
 * Each call builds a new MutablePropertyRef from the owner class, property name, signature and
 * flags, and returns it as a DelegatedProperty.
 */
package dispatch;

import properties.DelegatedProperty;
import reflection.MutablePropertyRef;
import reflection.ReflectFactory;

/** Builds references to mutable member properties. */
public final class PropertyReferences {
    private PropertyReferences() {
    }

    public static DelegatedProperty mutableProperty(Class owner, String name, String signature, int flags, ReflectFactory factory) {
        return new MutablePropertyRef(owner, name, signature, flags);
    }
}
