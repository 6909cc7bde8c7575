package functions;

import kotlin.jvm.functions.Function0;

/** A no-argument callback (a Kotlin Function0). */
public interface NullaryFunction<R> extends Function0<R> {
}
