package app.compose;

import app.ui.compose.ComposeLambda;

/**
 * Holders created once at class initialization and shared by every caller. Each is already a
 * composable lambda, so it is handed on as it is.
 */
public abstract class ComposableSingletons {
    public static final Object lambda1 = ComposeLambda.OptimizeImagesButton;
    public static final Object lambda2 = ComposeLambda.SizeLegendItems;
    public static final Object lambda3 = ComposeLambda.DuplicateIdItem;
}
