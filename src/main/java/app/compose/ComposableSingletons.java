package app.compose;

import app.ui.compose.ComposeLambda;

/**
 * Holders created once at class initialization and shared by every caller. All of them pass false
 * as the third argument.
 */
public abstract class ComposableSingletons {
    public static final composables.ComposableHolder lambda1 = com.bumptech.glide.f_2.m(-182939167, ComposeLambda.OptimizeImagesButton, false);
    public static final composables.ComposableHolder lambda2 = com.bumptech.glide.f_2.m(-1251807759, ComposeLambda.SizeLegendItems, false);
    public static final composables.ComposableHolder lambda3 = com.bumptech.glide.f_2.m(2019551144, ComposeLambda.DuplicateIdItem, false);
}
