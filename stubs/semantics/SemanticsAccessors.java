// Stands in for Compose UI's semantics delegated properties, library residue.
package semantics;

import reflect.PropertyRef;

public final class SemanticsAccessors {
    public static final PropertyRef[] properties = new PropertyRef[3];

    private SemanticsAccessors() {
    }
}
