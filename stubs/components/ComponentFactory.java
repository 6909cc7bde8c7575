// Stand-in for Firebase's ComponentFactory (library residue).
package components;

import androidx.appcompat.widget.e4_2;

public interface ComponentFactory {
    Object buildComponent(e4_2 container);
}
