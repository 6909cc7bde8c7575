// Stands in for Compose runtime's Composer.Empty, library residue.
package slotdefaults;

import slots.SlotMarker;

public final class Slots {
    public static final SlotMarker EMPTY = new SlotMarker();

    private Slots() {
    }
}
