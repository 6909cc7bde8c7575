// Stands in for kotlin.coroutines.Continuation under its shrunk name; g is resumeWith.
package hh;

import kotlin.coroutines.Continuation;

public interface e_2 extends Continuation<Object> {
    default void g(Object result) {
        resumeWith(result);
    }
}
