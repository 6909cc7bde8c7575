/*
 * A dialog that reads two values from the wEdt and hEdt fields and enables the apply control only
 * while both pass the DIGITS_IN_RANGE check; the user cannot cancel it by the usual means.
 * onCreateView inflates the layout and builds the binding. onViewCreated fills the subtitle, wires
 * the cancel and apply clicks, and adds one text watcher per field. onStart sizes the window.
 * Every method reads the shared binding field, which only onCreateView sets, so each must run
 * after it; an earlier read throws the uninitialized-property exception. updateConfirmButton is
 * static and takes the dialog as an argument, so it can re-run the check for any instance whose
 * view exists.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;
import app.valvotec.util.UiHelpers;

import app.valvotec.di.LambdaModuleProvider;

import databinding.CustomSizeDialogBinding;

import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class CustomSizeDialog extends DialogFragment {
    /**
     * Set once in onCreateView and null until then; every other method reads it through a null
     * check that throws.
     */
    public CustomSizeDialogBinding binding;

    /**
     * Recomputes the apply state. The width text is tested first, and the height text only if that
     * passes, so isValid is true only when both invocations return true. Example: if the validator
     * accepts the width but rejects the height, the second invoke returns false, isValid stays
     * false and apply is disabled.
     */
    public static final void updateConfirmButton(CustomSizeDialog customSizeDialog) {
        LambdaModuleProvider lambdaModuleProvider = LambdaModuleProvider.DIGITS_IN_RANGE;
        CustomSizeDialogBinding customSizeDialogBinding = customSizeDialog.binding;
        if (customSizeDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = (EditText) customSizeDialogBinding.wEdt;
        // The validator returns a boxed Boolean, which is cast and unboxed here.
        boolean booleanValue = ((Boolean) lambdaModuleProvider.invoke(editText.getText().toString())).booleanValue();
        boolean isValid = false;
        if (booleanValue) {
            CustomSizeDialogBinding customSizeDialogBinding2 = customSizeDialog.binding;
            if (customSizeDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText editText2 = customSizeDialogBinding2.hEdt;
            if (((Boolean) lambdaModuleProvider.invoke(editText2.getText().toString())).booleanValue()) {
                isValid = true;
            }
        }
        // Written on every call in both directions, so apply always matches the current text of
        // both fields rather than only ever turning on.
        customSizeDialogBinding.tvApply.setEnabled(isValid);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent; the dialog window supplies the size later in onStart().
        View view = layoutInflater.inflate(R.layout.dialog_template_custom_size, null, false);
        // id follows each lookup in turn. When a lookup returns null, control falls out of the
        // nested checks with id naming the first missing view, which the exception below reports.
        int id = R.id.hEdt;
        EditText hEdt = ViewBindings.findChildViewById(view, R.id.hEdt);
        if (hEdt != null) {
            id = R.id.hTitle;
            TextView hTitle = ViewBindings.findChildViewById(view, R.id.hTitle);
            if (hTitle != null) {
                id = R.id.subTitle;
                TextView subTitle = ViewBindings.findChildViewById(view, R.id.subTitle);
                if (subTitle != null) {
                    // The layout must keep the title id.
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        id = R.id.tv_apply;
                        LinearLayout tvApply = ViewBindings.findChildViewById(view, R.id.tv_apply);
                        if (tvApply != null) {
                            id = R.id.tv_cancel;
                            TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tv_cancel);
                            if (tvCancel != null) {
                                id = R.id.wEdt;
                                EditText wEdt = ViewBindings.findChildViewById(view, R.id.wEdt);
                                if (wEdt != null) {
                                    id = R.id.wTitle;
                                    TextView wTitle = ViewBindings.findChildViewById(view, R.id.wTitle);
                                    if (wTitle != null) {
                                        // All eight child views were found. The root is cast to
                                        // ConstraintLayout, so the layout's root element must be
                                        // one.
                                        this.binding = new CustomSizeDialogBinding((ConstraintLayout) view, hEdt, hTitle,
                                                subTitle, title, tvApply, tvCancel, wEdt, wTitle);
                                        // Back presses and touches outside the window no longer
                                        // dismiss the dialog.
                                        setCancelable(false);
                                        CustomSizeDialogBinding customSizeDialogBinding = this.binding;
                                        if (customSizeDialogBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ConstraintLayout constraintLayout = (ConstraintLayout) customSizeDialogBinding.root;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the resource name of the first
        // missing id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The width is the screen width minus twice dpToPx(32), one inset per side. If dpToPx(32)
        // returns 96 on a 1080-pixel-wide screen, the width is 1080 - 192 = 888.
        int width = getResources().getDisplayMetrics().widthPixels - (app.valvotec.util.DisplayHelpers.dpToPx(32.0F) * 2);
        // getDialog() and getWindow() can both return null, so each is checked before use.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The height follows the content.
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // Color 0 is fully transparent, so the window's default background is removed and
                // only the layout's own drawing shows.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CustomSizeDialogBinding customSizeDialogBinding = this.binding;
        if (customSizeDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Apply starts disabled because neither field has been checked yet; only
        // updateConfirmButton turns it back on.
        customSizeDialogBinding.tvApply.setEnabled(false);
        CustomSizeDialogBinding customSizeDialogBinding2 = this.binding;
        if (customSizeDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = customSizeDialogBinding2.subTitle;
        // The integers 100 and 4032 are passed as the two format arguments of the message string.
        String string = getString(R.string.dialog_template_custom_size_message, Integer.valueOf(100), Integer.valueOf(4032));
        textView.setText(string);
        CustomSizeDialogBinding customSizeDialogBinding3 = this.binding;
        if (customSizeDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = customSizeDialogBinding3.tvCancel;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvCancel");
        // Index 0 goes to the cancel control and index 1 to apply; the listener chooses its action
        // from this index.
        DialogClickListener dialogClickListener = new DialogClickListener(this, 0);
        UiHelpers.setOnClick(textView2, dialogClickListener);
        CustomSizeDialogBinding customSizeDialogBinding4 = this.binding;
        if (customSizeDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = customSizeDialogBinding4.tvApply;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "tvApply");
        DialogClickListener dialogClickListener2 = new DialogClickListener(this, 1);
        UiHelpers.setOnClick(linearLayout, dialogClickListener2);
        CustomSizeDialogBinding customSizeDialogBinding5 = this.binding;
        if (customSizeDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = (EditText) customSizeDialogBinding5.wEdt;
        Intrinsics.checkNotNullExpressionValue(editText, "wEdt");
        // Index 0 is attached to the width field and index 1 to the height field, after apply has
        // been set to its initial disabled state.
        editText.addTextChangedListener(new SizeTextWatcher(this, 0));
        CustomSizeDialogBinding customSizeDialogBinding6 = this.binding;
        if (customSizeDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = customSizeDialogBinding6.hEdt;
        Intrinsics.checkNotNullExpressionValue(editText2, "hEdt");
        editText2.addTextChangedListener(new SizeTextWatcher(this, 1));
    }
}
