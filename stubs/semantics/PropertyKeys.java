// Stands in for Compose UI's SemanticsProperties keys, library residue.
package semantics;

import reflect.PropertyRef;

public final class PropertyKeys {
    public static final Key descriptionKey = new Key();

    private PropertyKeys() {
    }

    public static class Key {
        public void setValue(SemanticsReceiver receiver, PropertyRef property, Object value) {
        }
    }
}
