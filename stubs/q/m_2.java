// Stands in for an array-backed collection wrapper, library residue.
package q;

public class m_2 {
    public final Object[] values;

    public m_2(Object[] values) {
        this.values = values;
    }
}
