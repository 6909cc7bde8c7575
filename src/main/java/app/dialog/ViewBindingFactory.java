/*
 * Builds one of seven Android view bindings for an activity, chosen by an integer code fixed at
 * construction. invoke() is the no-argument Kotlin function entry point; every branch delegates to
 * inflateBinding(). inflateBinding() inflates the matching layout with the activity's
 * LayoutInflater and looks up each required child view by ID, in a fixed order. If all are found,
 * it passes them to the binding's constructor. The first missing view stops the lookup and leads
 * to a shared NullPointerException naming that view's resource. The only shared state is the two
 * final fields, so one instance always produces the same binding type.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuLayout;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuShadowView;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuTransformView;
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewLayout;
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;
import ixvelio.app.valvotec.screen.editor.resize.ResizePreviewView;
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView;

/**
 * Extending Lambda and implementing Function0 lets an instance be handed to Kotlin code as a
 * zero-argument function. Nothing is inflated at construction; work happens only when invoke() or
 * inflateBinding() is called, and each call builds a fresh view hierarchy.
 */
public final class ViewBindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Set once in the constructor and read by both switches, so the binding type never changes for
     * an instance. Any value outside 0 to 5, such as -1 or 7, selects the default branch rather
     * than failing.
     */
    public final int bindingType;
    /**
     * Supplies the LayoutInflater for every inflation. The instance keeps a strong reference to
     * the activity for as long as the factory object itself is held.
     */
    public final AppCompatActivity activity;

    /**
     * @param bindingType 0: DialogSaveFinishBinding, 1: ActivityLayerEditorBinding,
     *                    2: ActivityLayerResizeBinding, 3: ActivityTemplateListBinding,
     *                    4: ActivityHomeBinding, 5: ActivityHomeTemplateBinding,
     *                    any other value: ActivityRemovingBackgroundBinding
     */
    public ViewBindingFactory(AppCompatActivity activity, int bindingType) {
        // Passes arity 0 to Lambda, matching the Function0 interface whose invoke() takes no
        // arguments.
        super(0);
        this.bindingType = bindingType;
        this.activity = activity;
    }

    /**
     * Returns a new binding whose concrete class depends on bindingType. Each case follows the
     * same pattern: inflate, record the next ID in missingId, look it up, and break on null.
     * Falling out of the switch therefore always means a lookup failed, and the code after the
     * switch turns that into an exception. A successful return never passes null views to a
     * binding constructor.
     */
    public final androidx.viewbinding.ViewBinding inflateBinding() {
        // Held as the Activity supertype because only getLayoutInflater() is needed from it.
        Activity activity = this.activity;
        LayoutInflater layoutInflater;
        View root;
        // ID of the view currently being looked up; reported if it is missing
        int missingId;
        // Every case assigns root and missingId before its first possible break. That guarantees
        // both are definitely assigned when control reaches the shared throw after the switch, as
        // the Java compiler requires.
        switch (bindingType) {
            case 0: {
                layoutInflater = activity.getLayoutInflater();
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root view, not attached to anything. Root layout params are not resolved against
                // a parent, so the caller must attach the root itself.
                root = layoutInflater.inflate(R.layout.dialog_save_finish, null, false);
                // The ID is stored before the lookup so that, if the lookup below returns null,
                // the break carries exactly this ID to the error message.
                missingId = R.id.adView;
                // findChildViewById searches the descendants of root for the ID and returns null
                // when none matches. Its generic return type is inferred from the declared
                // variable, so a view of a different class under this ID fails with a
                // ClassCastException at this assignment.
                FrameLayout adView = ViewBindings.findChildViewById(root, missingId);
                if (adView == null) {
                    // Leaves the switch immediately; later lookups in this case are skipped, so
                    // only the first missing ID is ever reported.
                    break;
                }
                missingId = R.id.banner;
                ImageView banner = ViewBindings.findChildViewById(root, missingId);
                if (banner == null) {
                    break;
                }
                missingId = R.id.btnClose;
                ImageView btnClose = ViewBindings.findChildViewById(root, missingId);
                if (btnClose == null) {
                    break;
                }
                missingId = R.id.btnHome;
                ImageView btnHome = ViewBindings.findChildViewById(root, missingId);
                if (btnHome == null) {
                    break;
                }
                // The cast runs only after the four lookups above succeed. If the layout root were
                // not a LinearLayout, a missing adView, banner, btnClose or btnHome would still be
                // reported first as a NullPointerException, and a ClassCastException would surface
                // only after them.
                LinearLayout rootLayout = (LinearLayout) root;
                missingId = R.id.content_layout;
                // Looked up like the others and required: a null here aborts the whole binding
                // even though it is checked after the root cast.
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, missingId);
                if (contentLayout == null) {
                    break;
                }
                missingId = R.id.imgNew;
                ImageView imgNew = ViewBindings.findChildViewById(root, missingId);
                if (imgNew == null) {
                    break;
                }
                missingId = R.id.imgResult;
                ShapeableImageView imgResult = ViewBindings.findChildViewById(root, missingId);
                if (imgResult == null) {
                    break;
                }
                missingId = R.id.ivAction;
                AppCompatImageView ivAction = ViewBindings.findChildViewById(root, missingId);
                if (ivAction == null) {
                    break;
                }
                missingId = R.id.status_bar;
                View statusBar = ViewBindings.findChildViewById(root, missingId);
                if (statusBar == null) {
                    break;
                }
                missingId = R.id.tvAction;
                TextView tvAction = ViewBindings.findChildViewById(root, missingId);
                if (tvAction == null) {
                    break;
                }
                missingId = R.id.tvNewImage;
                TextView tvNewImage = ViewBindings.findChildViewById(root, missingId);
                if (tvNewImage == null) {
                    break;
                }
                missingId = R.id.tvOutputSize;
                TextView tvOutputSize = ViewBindings.findChildViewById(root, missingId);
                if (tvOutputSize == null) {
                    break;
                }
                missingId = R.id.tvShare;
                LinearLayout tvShare = ViewBindings.findChildViewById(root, missingId);
                if (tvShare == null) {
                    break;
                }
                missingId = R.id.vBottom;
                LinearLayout vBottom = ViewBindings.findChildViewById(root, missingId);
                if (vBottom == null) {
                    break;
                }
                missingId = R.id.vNew;
                LinearLayout vNew = ViewBindings.findChildViewById(root, missingId);
                if (vNew == null) {
                    break;
                }
                missingId = R.id.viewDivider;
                View viewDivider = ViewBindings.findChildViewById(root, missingId);
                if (viewDivider == null) {
                    break;
                }

                // Argument order must match the binding constructor's parameter order exactly,
                // since several adjacent parameters share a type (for example the ImageView and
                // LinearLayout ones) and a swap would still compile.
                return new databinding.DialogSaveFinishBinding(
                        rootLayout,
                        adView,
                        banner,
                        btnClose,
                        btnHome,
                        imgResult,
                        statusBar,
                        tvOutputSize,
                        tvShare,
                        vNew,
                        viewDivider
                );
            }
            case 1: {
                layoutInflater = activity.getLayoutInflater();
                // Layer editor screen; its lookup chain is the longest in this method, so a layout
                // missing any of the listed views fails before any binding exists.
                root = layoutInflater.inflate(R.layout.activity_layer_editor, null, false);
                missingId = R.id.back;
                ImageView back = ViewBindings.findChildViewById(root, missingId);
                if (back == null) {
                    break;
                }
                missingId = R.id.layer_preview;
                // The same layer_preview ID is read as EditorPreviewView here but as
                // ResizePreviewView in case 2. Each lookup is typed by its own layout, and the
                // inferred cast must match the view class declared in that layout.
                EditorPreviewView layerPreview = ViewBindings.findChildViewById(root, missingId);
                if (layerPreview == null) {
                    break;
                }
                missingId = R.id.layer_preview_container;
                EditorPreviewLayout layerPreviewContainer = ViewBindings.findChildViewById(root, missingId);
                if (layerPreviewContainer == null) {
                    break;
                }
                missingId = R.id.layer_preview_thumbnail;
                ShapeableImageView layerPreviewThumbnail = ViewBindings.findChildViewById(root, missingId);
                if (layerPreviewThumbnail == null) {
                    break;
                }
                missingId = R.id.menu_background;
                // The editor menu and sub-menu views are custom classes, so the layout must
                // declare these exact types under these IDs or the inferred cast fails.
                EditorMenuBackgroundView menuBackground = ViewBindings.findChildViewById(root, missingId);
                if (menuBackground == null) {
                    break;
                }
                missingId = R.id.menu_image;
                EditorMenuImageView menuImage = ViewBindings.findChildViewById(root, missingId);
                if (menuImage == null) {
                    break;
                }
                missingId = R.id.menu_layout;
                EditorMenuLayout menuLayout = ViewBindings.findChildViewById(root, missingId);
                if (menuLayout == null) {
                    break;
                }
                missingId = R.id.menu_main;
                EditorMenuMainView menuMain = ViewBindings.findChildViewById(root, missingId);
                if (menuMain == null) {
                    break;
                }
                missingId = R.id.menu_text;
                EditorMenuTextView menuText = ViewBindings.findChildViewById(root, missingId);
                if (menuText == null) {
                    break;
                }
                missingId = R.id.redo;
                ImageView redo = ViewBindings.findChildViewById(root, missingId);
                if (redo == null) {
                    break;
                }
                missingId = R.id.save;
                TextView save = ViewBindings.findChildViewById(root, missingId);
                if (save == null) {
                    break;
                }
                missingId = R.id.sub_menu_outline;
                EditorSubMenuOutlineView subMenuOutline = ViewBindings.findChildViewById(root, missingId);
                if (subMenuOutline == null) {
                    break;
                }
                missingId = R.id.sub_menu_shadow;
                EditorSubMenuShadowView subMenuShadow = ViewBindings.findChildViewById(root, missingId);
                if (subMenuShadow == null) {
                    break;
                }
                missingId = R.id.sub_menu_transform;
                EditorSubMenuTransformView subMenuTransform = ViewBindings.findChildViewById(root, missingId);
                if (subMenuTransform == null) {
                    break;
                }
                missingId = R.id.toolbar;
                // The toolbar is required in cases 1, 2 and 3; a layout lacking it breaks out and
                // reports the toolbar ID like any other missing view.
                Toolbar toolbar = ViewBindings.findChildViewById(root, missingId);
                if (toolbar == null) {
                    break;
                }
                missingId = R.id.undo;
                ImageView undo = ViewBindings.findChildViewById(root, missingId);
                if (undo == null) {
                    break;
                }
                missingId = R.id.view_preview_outer;
                View viewPreviewOuter = ViewBindings.findChildViewById(root, missingId);
                if (viewPreviewOuter == null) {
                    break;
                }
                // Unlike case 0, the root is cast inline as the first constructor argument, so a
                // wrong root type is only detected after every lookup in this case has succeeded.
                return new databinding.ActivityLayerEditorBinding(
                        (ConstraintLayout) root,
                        back,
                        layerPreview,
                        layerPreviewContainer,
                        layerPreviewThumbnail,
                        menuBackground,
                        menuImage,
                        menuLayout,
                        menuMain,
                        menuText,
                        redo,
                        save,
                        subMenuOutline,
                        subMenuShadow,
                        subMenuTransform,
                        toolbar,
                        undo,
                        viewPreviewOuter
                );
            }
            case 2: {
                layoutInflater = activity.getLayoutInflater();
                // Layer resize screen; the lookups run in this order, so with image_transparent
                // and layer_container both absent the error names image_transparent.
                root = layoutInflater.inflate(R.layout.activity_layer_resize, null, false);
                missingId = R.id.image_transparent;
                ImageView imageTransparent = ViewBindings.findChildViewById(root, missingId);
                if (imageTransparent == null) {
                    break;
                }
                missingId = R.id.layer_container;
                // CardView comes from the androidx cardview library; the declared type must match
                // the layout's element for the inferred cast to succeed.
                CardView layerContainer = ViewBindings.findChildViewById(root, missingId);
                if (layerContainer == null) {
                    break;
                }
                missingId = R.id.layer_container_wrapper;
                ConstraintLayout layerContainerWrapper = ViewBindings.findChildViewById(root, missingId);
                if (layerContainerWrapper == null) {
                    break;
                }
                missingId = R.id.layer_preview;
                ResizePreviewView layerPreview = ViewBindings.findChildViewById(root, missingId);
                if (layerPreview == null) {
                    break;
                }
                missingId = R.id.message_success;
                LinearLayout messageSuccess = ViewBindings.findChildViewById(root, missingId);
                if (messageSuccess == null) {
                    break;
                }
                missingId = R.id.rcv_options;
                // An Epoxy recycler view is looked up here and in case 3 under different IDs,
                // rcv_options and rcv_category.
                EpoxyRecyclerView rcvOptions = ViewBindings.findChildViewById(root, missingId);
                if (rcvOptions == null) {
                    break;
                }
                missingId = R.id.size_container;
                LinearLayout sizeContainer = ViewBindings.findChildViewById(root, missingId);
                if (sizeContainer == null) {
                    break;
                }
                missingId = R.id.tab_layout;
                LinearLayout tabLayout = ViewBindings.findChildViewById(root, missingId);
                if (tabLayout == null) {
                    break;
                }
                missingId = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(root, missingId);
                if (toolbar == null) {
                    break;
                }
                missingId = R.id.tv_cancel;
                TextView tvCancel = ViewBindings.findChildViewById(root, missingId);
                if (tvCancel == null) {
                    break;
                }
                missingId = R.id.tv_custom_size;
                TextView tvCustomSize = ViewBindings.findChildViewById(root, missingId);
                if (tvCustomSize == null) {
                    break;
                }
                missingId = R.id.tv_done;
                TextView tvDone = ViewBindings.findChildViewById(root, missingId);
                if (tvDone == null) {
                    break;
                }
                missingId = R.id.tv_fill;
                TextView tvFill = ViewBindings.findChildViewById(root, missingId);
                if (tvFill == null) {
                    break;
                }
                missingId = R.id.tv_fit;
                TextView tvFit = ViewBindings.findChildViewById(root, missingId);
                if (tvFit == null) {
                    break;
                }
                missingId = R.id.tv_size;
                TextView tvSize = ViewBindings.findChildViewById(root, missingId);
                if (tvSize == null) {
                    break;
                }

                // Constructed only once all fifteen lookups above have returned non-null views.
                return new databinding.ActivityLayerResizeBinding(
                        (ConstraintLayout) root,
                        layerContainer,
                        layerPreview,
                        messageSuccess,
                        rcvOptions,
                        tvCancel,
                        tvCustomSize,
                        tvDone,
                        tvFill,
                        tvFit,
                        tvSize
                );
            }
            case 3: {
                layoutInflater = activity.getLayoutInflater();
                // Template list screen; its root must be a LinearLayout, checked by the cast at
                // the constructor call below.
                root = layoutInflater.inflate(R.layout.activity_template_list, null, false);
                missingId = R.id.ibBack;
                // ImageButton here, while case 1 reads its back control as ImageView; each type
                // follows its own layout.
                ImageButton ibBack = ViewBindings.findChildViewById(root, missingId);
                if (ibBack == null) {
                    break;
                }
                missingId = R.id.rcv_category;
                EpoxyRecyclerView rcvCategory = ViewBindings.findChildViewById(root, missingId);
                if (rcvCategory == null) {
                    break;
                }
                missingId = R.id.rcvList;
                // A second Epoxy list in the same layout; the two are told apart only by their
                // IDs.
                EpoxyRecyclerView rcvList = ViewBindings.findChildViewById(root, missingId);
                if (rcvList == null) {
                    break;
                }
                missingId = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(root, missingId);
                if (toolbar == null) {
                    break;
                }

                // The four-view check keeps the failure message specific even for this short
                // layout.
                return new databinding.ActivityTemplateListBinding(
                        (LinearLayout) root,
                        ibBack,
                        rcvCategory,
                        rcvList
                );
            }
            case 4: {
                layoutInflater = activity.getLayoutInflater();
                // Home screen; eight views are required, ending with the extended floating action
                // button.
                root = layoutInflater.inflate(R.layout.activity_home, null, false);
                missingId = R.id.ibMenu;
                ImageButton ibMenu = ViewBindings.findChildViewById(root, missingId);
                if (ibMenu == null) {
                    break;
                }
                missingId = R.id.imgLogo;
                TextView imgLogo = ViewBindings.findChildViewById(root, missingId);
                if (imgLogo == null) {
                    break;
                }
                missingId = R.id.iv_photo;
                LinearLayout ivPhoto = ViewBindings.findChildViewById(root, missingId);
                if (ivPhoto == null) {
                    break;
                }
                missingId = R.id.ivProBadgeSetting;
                ImageView ivProBadgeSetting = ViewBindings.findChildViewById(root, missingId);
                if (ivProBadgeSetting == null) {
                    break;
                }
                missingId = R.id.iv_take_photo;
                LinearLayout ivTakePhoto = ViewBindings.findChildViewById(root, missingId);
                if (ivTakePhoto == null) {
                    break;
                }
                missingId = R.id.no_image_container;
                LinearLayout noImageContainer = ViewBindings.findChildViewById(root, missingId);
                if (noImageContainer == null) {
                    break;
                }
                missingId = R.id.rcv_home_service;
                // HomeEpoxyRecyclerView is also required by case 5, so both home layouts must
                // declare this class under rcv_home_service.
                HomeEpoxyRecyclerView rcvHomeService = ViewBindings.findChildViewById(root, missingId);
                if (rcvHomeService == null) {
                    break;
                }
                missingId = R.id.vAddPhoto;
                // ExtendedFloatingActionButton is a Material Components widget; a plain button
                // under this ID would fail the inferred cast.
                ExtendedFloatingActionButton vAddPhoto = ViewBindings.findChildViewById(root, missingId);
                if (vAddPhoto == null) {
                    break;
                }
                // Root is cast to ConstraintLayout as the first argument; the remaining views
                // follow in the constructor's parameter order.
                return new databinding.ActivityHomeBinding(
                        (ConstraintLayout) root,
                        ibMenu,
                        imgLogo,
                        ivPhoto,
                        ivProBadgeSetting,
                        ivTakePhoto,
                        rcvHomeService,
                        vAddPhoto
                );
            }
            case 5: {
                layoutInflater = activity.getLayoutInflater();
                // Home template screen; it reuses several IDs from case 4 (ibMenu,
                // ivProBadgeSetting, rcv_home_service) with the same view types.
                root = layoutInflater.inflate(R.layout.activity_home_template, null, false);
                missingId = R.id.back;
                // Checked first, so a layout lacking both back and ibMenu reports back.
                ImageView back = ViewBindings.findChildViewById(root, missingId);
                if (back == null) {
                    break;
                }
                missingId = R.id.ibMenu;
                ImageButton ibMenu = ViewBindings.findChildViewById(root, missingId);
                if (ibMenu == null) {
                    break;
                }
                missingId = R.id.ivProBadgeSetting;
                ImageView ivProBadgeSetting = ViewBindings.findChildViewById(root, missingId);
                if (ivProBadgeSetting == null) {
                    break;
                }
                missingId = R.id.rcv_home_service;
                HomeEpoxyRecyclerView rcvHomeService = ViewBindings.findChildViewById(root, missingId);
                if (rcvHomeService == null) {
                    break;
                }
                // Returned only after all four lookups succeed, with the ConstraintLayout root
                // cast inline.
                return new databinding.ActivityHomeTemplateBinding(
                        (ConstraintLayout) root,
                        back,
                        ibMenu,
                        ivProBadgeSetting,
                        rcvHomeService
                );
            }
            // Catches every bindingType not listed above, including negative values, so this
            // method always inflates some layout and never returns null.
            default: {
                layoutInflater = activity.getLayoutInflater();
                // Removing-background screen; it is the fallback layout for any unknown code.
                root = layoutInflater.inflate(R.layout.activity_removing_background, null, false);
                missingId = R.id.lottie_scan;
                // LottieAnimationView is from the Lottie library; the layout must declare that
                // class under lottie_scan.
                LottieAnimationView lottieScan = ViewBindings.findChildViewById(root, missingId);
                if (lottieScan == null) {
                    break;
                }
                missingId = R.id.lottie_scan_preview;
                ImageView lottieScanPreview = ViewBindings.findChildViewById(root, missingId);
                if (lottieScanPreview == null) {
                    break;
                }
                missingId = R.id.tv_cancel;
                // The tv_cancel ID also appears in case 2; both lookups expect a TextView.
                TextView tvCancel = ViewBindings.findChildViewById(root, missingId);
                if (tvCancel == null) {
                    break;
                }
                missingId = R.id.tv_message;
                TextView tvMessage = ViewBindings.findChildViewById(root, missingId);
                if (tvMessage == null) {
                    break;
                }

                // The binding's root is cast inline to ConstraintLayout, after all four lookups
                // have passed.
                return new databinding.ActivityRemovingBackgroundBinding(
                        (ConstraintLayout) root,
                        lottieScanPreview,
                        tvCancel,
                        tvMessage
                );
            }
        }
        // Reached only when a required child view was not found in the inflated layout
        String resourceName = root.getResources().getResourceName(missingId);
        // getResourceName returns the full name in package:type/entry form, so the message reads,
        // for example, "Missing required view with ID: <package>:id/tvShare" rather than a raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Kotlin's Function0 entry point; it returns the binding as Object, so callers cast it to the
     * type matching bindingType.
     */
    @Override
    public final Object invoke() {
        // All seven branches make the same call; the real selection happens in inflateBinding's
        // own switch on the same field.
        switch (bindingType) {
            case 0:
                return inflateBinding();
            case 1:
                return inflateBinding();
            case 2:
                return inflateBinding();
            case 3:
                return inflateBinding();
            case 4:
                return inflateBinding();
            case 5:
                return inflateBinding();
            default:
                // Reached for any code other than 0 to 5, and inflateBinding then takes its
                // default branch as well, so both switches agree on the fallback.
                return inflateBinding();
        }
    }
}
