// Stands in for kotlin.reflect.KProperty, library residue.
package reflect;

public interface PropertyRef {
}
