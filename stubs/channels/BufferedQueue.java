// Stands in for kotlinx.coroutines' BufferedChannel, library residue.
package channels;

public class BufferedQueue {
    public function.UnaryCallback onUndelivered;
}
