package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambda;

/**
 * Holders created once at class initialization and shared by every caller. All of them pass false
 * as the tracked argument.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-182939167, false, ComposeLambda.OptimizeImagesButton);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1251807759, false, ComposeLambda.SizeLegendItems);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(2019551144, false, ComposeLambda.DuplicateIdItem);
}
