// Stands in for kotlinx.coroutines' Job, library residue.
package concurrency;

import java.util.concurrent.CancellationException;

public interface Job {
    void cancel(CancellationException cause);
}
