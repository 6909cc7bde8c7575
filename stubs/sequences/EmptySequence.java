// kotlin.sequences.EmptySequence (residue).
package sequences;

import java.util.Collections;
import java.util.Iterator;

/**
 * Not a DropTakeSequence, unlike Kotlin's.
 */
public final class EmptySequence implements Sequence {
	public static final EmptySequence INSTANCE = new EmptySequence();

	@Override
	public Iterator iterator() {
		return Collections.emptyIterator();
	}
}
