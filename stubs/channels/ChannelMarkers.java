// Stands in for kotlinx.coroutines' BufferedChannel NO_ELEMENT symbol, library residue.
package channels;

public final class ChannelMarkers {
    public static final Object NO_ELEMENT = new Object();

    private ChannelMarkers() {
    }
}
