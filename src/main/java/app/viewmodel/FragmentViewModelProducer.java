package app.viewmodel;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A fragment's view-model producers, by kind: 8 and 11 the activity's view-model store, 9 and 12
 * the activity's view-model factory, 10 and 13 the fragment itself as the store owner.
 */
public final class FragmentViewModelProducer extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentViewModelProducer(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
            case 11:
                return fragment.requireActivity().getViewModelStore();
            case 9:
            case 12:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment;
        }
    }
}
