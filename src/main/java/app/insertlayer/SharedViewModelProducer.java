package app.insertlayer;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The creation extras of a view model the fragment shares with its activity. */
public final class SharedViewModelProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public SharedViewModelProducer(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
