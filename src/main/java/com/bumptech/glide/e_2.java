package com.bumptech.glide;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

// Kotlin runtime and lifecycle helpers the callers reach by short name.
public final class e_2 {
    private e_2() {
    }

    /** Result.failure(error) in its boxed form. */
    public static Object n(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** Throws the failure a coroutine was resumed with. */
    public static void X(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The view model's coroutine scope. */
    public static CoroutineScope B(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
