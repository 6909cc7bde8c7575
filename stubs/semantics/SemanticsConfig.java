// Stands in for Compose UI's SemanticsConfiguration, library residue.
package semantics;

import java.util.HashMap;
import java.util.Map;

public class SemanticsConfig implements SemanticsReceiver {
    private final Map<Object, Object> values = new HashMap<>();

    public void set(ActionKey key, Object value) {
        values.put(key, value);
    }
}
