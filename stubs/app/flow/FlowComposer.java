// Stands in for Compose runtime's Composer group and slot calls, library residue.
package app.flow;

public interface FlowComposer {
    void startGroup(int key);

    void endGroup(boolean isNode);

    boolean isSkipping();

    void skipGroup();

    boolean hasChanged(Object value);

    Object nextSlot();

    void storeSlot(Object value);
}
