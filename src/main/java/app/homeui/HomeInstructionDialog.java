/*
 * A full-screen instruction dialog with a photo button and a close button. Each button is wired to
 * an InstructionClickAction: variant 0 for the photo button and 1 for close. onCreateView builds
 * the binding that onViewCreated later reads, so the two must run in that order. onStart applies
 * the shared dialog setup and then a gradient window background, and getTheme picks a
 * transparent-status-bar style.
 */
package app.homeui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.valvotec.util.UiHelpers;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import dialogs.DialogExtensions;

import ixvelio.app.valvotec.R;

import databinding.DialogFragmentHomeInstructionBinding;

import androidx.viewbinding.ViewBindings;

public final class HomeInstructionDialog extends DialogFragment {
    public DialogFragmentHomeInstructionBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View inflate = inflater.inflate(R.layout.dialog_fragment_home_instruction, null, false);
        // i holds the ID being looked up, so the exception below can name whichever view was
        // missing.
        int i = R.id.close;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.close);
        if (imageView != null) {
            i = R.id.vAddPhoto;
            ExtendedFloatingActionButton extendedFloatingActionButton = ViewBindings.findChildViewById(inflate, R.id.vAddPhoto);
            if (extendedFloatingActionButton != null) {
                this.binding = new DialogFragmentHomeInstructionBinding((ConstraintLayout) inflate, imageView, extendedFloatingActionButton, 1);
                ConstraintLayout root = this.binding.getRoot();
                return root;
            }
        }
        // Reached only when close or vAddPhoto is absent from the layout; the message ends with
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        DialogExtensions.configure(this);
        Dialog dialog = getDialog();
        // getDialog() or its window may be null, and then no background is set.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_gradient_home_instruction);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ExtendedFloatingActionButton vAddPhoto = (ExtendedFloatingActionButton) this.binding.actionView;
        UiHelpers.setOnClick(vAddPhoto, new InstructionClickAction(this, 0));
        ImageView close = (ImageView) this.binding.closeView;
        UiHelpers.setOnClick(close, new InstructionClickAction(this, 1));
    }

    @Override
    public final int getTheme() {
        return R.style.Theme_IxveLio_TransparentStatusBar;
    }
}
