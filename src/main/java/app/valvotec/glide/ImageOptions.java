/*
 * Builds two shared Compose lambdas once, in the static initializer, wrapping the ScreenLambdas
 * and SharedLambdas content.
 */
package app.valvotec.glide;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;
import screenlambdas.ScreenLambdas;
import sharedlambdas.SharedLambdas;

public abstract class ImageOptions {
    public static final ComposableLambda defaultOptions;
    public static final ComposableLambda fallbackOptions;

    static {
        // The first argument is the key Compose uses for each lambda, and false leaves it
        // untracked.
        fallbackOptions = ComposableLambdaKt.composableLambdaInstance(851598288, false, ScreenLambdas.CONTENT);
        defaultOptions = ComposableLambdaKt.composableLambdaInstance(-512581132, false, SharedLambdas.CONTENT);
    }
}
