package reflection;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import properties.DelegatedProperty;

/** A reference to a mutable member property (owner class, name, JVM getter signature). */
public class MutablePropertyRef extends MutablePropertyReference1Impl implements DelegatedProperty {
    public MutablePropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
