package composables;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A list item that shows one line of text (the developer screens' rows) through the composable TextItem. */
public final class TextItemLambda implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final String text;

    /** The kind names the caller's row type; a text row draws the same for every kind. */
    public TextItemLambda(String text, int kind) {
        this.text = text;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        TextItemKt.TextItem(text, composer, 0);
        return Unit.INSTANCE;
    }
}
