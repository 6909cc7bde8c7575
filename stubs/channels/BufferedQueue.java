// Stands in for kotlinx.coroutines' BufferedChannel, library residue.
package channels;

public class BufferedQueue {
    public kotlin.jvm.functions.Function1 onUndelivered;
}
