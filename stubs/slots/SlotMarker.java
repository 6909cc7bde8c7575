// Stands in for Compose runtime's empty-slot marker type, library residue.
package slots;

public final class SlotMarker {
}
