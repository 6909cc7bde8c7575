// Stands in for kotlinx.coroutines' internal CompletedContinuation, library residue.
package ci;

public class u_2 {
    /** idempotentResume token. */
    public Object d;
}
