// kotlin.sequences builders (residue).
package sequences;

import java.util.Arrays;
import java.util.List;

import kotlin.sequences.SequencesKt;

public final class Sequences {
	public static Sequence of(Object... items) {
		List list = Arrays.asList(items);
		return list::iterator;
	}

	public static Sequence flatten(Sequence sequences) {
		return () -> SequencesKt.flatten(sequences).iterator();
	}
}
