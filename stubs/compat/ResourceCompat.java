// androidx.core ContextCompat's private lock object (residue).
package compat;

public final class ResourceCompat {
    public static final Object lock = new Object();

    private ResourceCompat() {
    }
}
