package sharedlambdas;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content blocks in compiled form (composer, changed flags); CONTENT has nothing to draw. */
public final class SharedLambdas implements Function2<Composer, Integer, Unit> {
    public static final SharedLambdas CONTENT = new SharedLambdas();

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}
