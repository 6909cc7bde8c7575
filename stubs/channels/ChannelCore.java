// Stands in for kotlinx.coroutines' Channel, library residue.
package channels;

public interface ChannelCore {
    boolean close(Throwable cause);

    Object tryReceive();
}
