package screenlambdas;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content blocks in compiled form (composer, changed flags); CONTENT has nothing to draw. */
public final class ScreenLambdas implements Function2<Composer, Integer, Unit> {
    public static final ScreenLambdas CONTENT = new ScreenLambdas();

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}
