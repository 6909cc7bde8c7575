package app.valvotec.glide;

import com.bumptech.glide.f_2;

import androidx.compose.runtime.internal.ComposableLambda;
import screenlambdas.ScreenLambdas;
import sharedlambdas.SharedLambdas;

public abstract class ImageOptions {
    public static final ComposableLambda defaultOptions;
    public static final ComposableLambda fallbackOptions;

    static {
        // Built once when the class first loads and shared by every caller afterwards.
        fallbackOptions = f_2.m(851598288, ScreenLambdas.CONTENT, false);
        defaultOptions = f_2.m(-512581132, SharedLambdas.CONTENT, false);
    }
}
