// Stands in for a library value type, library residue.
package packets;

public class PacketSlot {
}
