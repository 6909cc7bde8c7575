// kotlin.sequences flatMap of a sequence (residue).
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class FlatMappingSequence implements Sequence {
	private final kotlin.sequences.Sequence source;
	private final Function1 transformer;
	private final Function1 iterator;

	public FlatMappingSequence(kotlin.sequences.Sequence source, Function1 transformer, Function1 iterator) {
		this.source = source;
		this.transformer = transformer;
		this.iterator = iterator;
	}

	@Override
	public Iterator iterator() {
		return SequencesKt.flatMapIterable(SequencesKt.map(source, transformer), item -> () -> (Iterator) iterator.invoke(item)).iterator();
	}
}
