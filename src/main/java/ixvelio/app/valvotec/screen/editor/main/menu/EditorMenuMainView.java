/*
 * Hosts the main editor menu: insert, resize and add-text buttons above a layer list driven by an
 * EditorMainMenuEpoxyController. The constructor inflates editor_menu_main, binds the buttons and
 * list, attaches the controller and gives each button a MainActionListener with its own integer;
 * the owner fills the three ActionCallback fields later. addLayer inserts into the controller at a
 * checked position and then launches AddLayerCoroutine in the view's coroutine scope with that
 * same position. setDraggingListener and setSwipeLeftListener add Epoxy touch handling for
 * dragging and horizontal swiping of LayerModel and SectionModel rows.
 */
package ixvelio.app.valvotec.screen.editor.main.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import app.valvotec.lambda.SupplierLambda;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.EpoxyTouchHelper;
import com.airbnb.epoxy.y_2;
import app.valvotec.util.UiHelpers;
import com.google.android.gms.internal.measurement.k3_2;

import kotlin.jvm.internal.Intrinsics;
import lazy.LazyHolder;

import kotlinx.coroutines.BuildersKt;

import java.util.Arrays;

import databinding.EditorMenuMainBinding;

import callbacks.ActionCallback;
import callbacks.ViewCallback;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.LayerActionItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyController;
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView;
import ixvelio.app.valvotec.screen.editor.main.menu.main.LayerModel;
import ixvelio.app.valvotec.screen.editor.main.menu.main.SectionModel;
import ixvelio.app.valvotec.screen.editor.main.menu.main.DragCallback;
import ixvelio.app.valvotec.screen.editor.main.menu.main.SwipeCallback;

import dragging.ItemCallback;

import app.render.CommonUtils;

import swiping.SwipeAdapter;

import kotlinx.coroutines.CoroutineStart;

import editormenu.AddLayerCoroutine;
import app.editor.menu.LayerItem;
import editormenu.MainActionListener;

public final class EditorMenuMainView extends ConstraintLayout {
    public ActionCallback addTextCallback;
    public ActionCallback insertCallback;
    public ActionCallback resizeCallback;
    /**
     * Read only through getLayerItemController, which the constructor, addLayer and
     * setDraggingListener all use.
     */
    public final LazyHolder layerItemControllerLazy;
    public final EditorMenuMainBinding binding;

    public EditorMenuMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main, this);
        int lookupId = R.id.btn_add_text;
        LayerActionItemView layerActionItemView = ViewBindings.findChildViewById(this, R.id.btn_add_text);
        if (layerActionItemView != null) {
            lookupId = R.id.btn_insert;
            LayerActionItemView layerActionItemView2 = ViewBindings.findChildViewById(this, R.id.btn_insert);
            if (layerActionItemView2 != null) {
                lookupId = R.id.btn_resize;
                LayerActionItemView layerActionItemView3 = ViewBindings.findChildViewById(this, R.id.btn_resize);
                if (layerActionItemView3 != null) {
                    lookupId = R.id.layout_action;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(this, R.id.layout_action);
                    if (linearLayout != null) {
                        lookupId = R.id.rcv_layer;
                        EditorMainMenuEpoxyRecyclerView editorMainMenuEpoxyRecyclerView = ViewBindings.findChildViewById(this, R.id.rcv_layer);
                        if (editorMainMenuEpoxyRecyclerView != null) {
                            EditorMenuMainBinding galleryFragmentBinding = new EditorMenuMainBinding(this, layerActionItemView, layerActionItemView2, layerActionItemView3, linearLayout, editorMainMenuEpoxyRecyclerView, 3);
                            this.binding = galleryFragmentBinding;
                            // Assigned before the next line calls getLayerItemController, which
                            // reads this field.
                            this.layerItemControllerLazy = new LazyHolder(SupplierLambda.LAYER_LIST_CONTROLLER);
                            editorMainMenuEpoxyRecyclerView.setController(getLayerItemController());
                            // btn_insert gets 2, btn_resize 0 and btn_add_text 1; the integer is
                            // all that tells the three MainActionListener instances apart.
                            UiHelpers.setOnClick(layerActionItemView2, new MainActionListener(this, 2));
                            UiHelpers.setOnClick(layerActionItemView3, new MainActionListener(this, 0));
                            UiHelpers.setOnClick(layerActionItemView, new MainActionListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message uses the resource name of
        // the ID last stored in lookupId, for example rcv_layer if the list is missing.
        String resourceName = getResources().getResourceName(lookupId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final EditorMainMenuEpoxyController getLayerItemController() {
        return (EditorMainMenuEpoxyController) this.layerItemControllerLazy.getValue();
    }

    public final ActionCallback getAddTextCallback() {
        return this.addTextCallback;
    }

    public final ActionCallback getInsertCallback() {
        return this.insertCallback;
    }

    public final ActionCallback getResizeCallback() {
        return this.resizeCallback;
    }

    /**
     * Both the insert into the controller and the coroutine use the same checked position, so num
     * only needs to be a position within the current list or null.
     */
    public final void addLayer(LayerItem layer, Integer num) {
        Intrinsics.checkNotNullParameter(layer, "layer");
        int intValue;
        if (num != null) {
            int requested = num.intValue();
            // Positions outside the current layer list fall back to the top
            if (!(requested >= 0 && requested <= getLayerItemController().getItems().size())) {
                num = null;
            }
            // num was set to null above when out of range, so this yields 0 in that case.
            intValue = num != null ? num.intValue() : 0;
        } else {
            intValue = 0;
        }
        // The range check above used the list size from before this insert.
        getLayerItemController().addLayer(layer, intValue);
        // Launched only after the controller holds the new layer and given the same index; launch
        // does not wait for the coroutine to finish.
        BuildersKt.launch(CommonUtils.getViewScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddLayerCoroutine(this, intValue, null));
    }

    public final void setAddTextCallback(ActionCallback actionCallback) {
        this.addTextCallback = actionCallback;
    }

    public final void setDraggingListener(ActionCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        EditorMainMenuEpoxyRecyclerView editorMainMenuEpoxyRecyclerView = (EditorMainMenuEpoxyRecyclerView) this.binding.layerList;
        EditorMainMenuEpoxyController layerItemController = getLayerItemController();
        // The caller's callback is wrapped in an ItemCallback, which DragCallback then receives
        // together with the controller.
        ItemCallback itemCallback = new ItemCallback(7, callback);
        editorMainMenuEpoxyRecyclerView.getClass();
        Intrinsics.checkNotNullParameter(layerItemController, "controller");
        // Starts the drag builder on the layer controller and list; nothing takes effect until
        // andCallbacks completes the chain at the end.
        EpoxyTouchHelper.DragBuilder2 touchBuilder = EpoxyTouchHelper.initDragging(layerItemController).withRecyclerView(editorMainMenuEpoxyRecyclerView);
        com.airbnb.epoxy.EpoxyController controller = layerItemController;
        RecyclerView recyclerView = editorMainMenuEpoxyRecyclerView;
        // Only rows of these two model classes can be dragged; other models in the list are left
        // alone.
        Class[] modelClasses = {LayerModel.class, SectionModel.class};
        // 196611: drag up/down, no swipe
        EpoxyTouchHelper.DragBuilder3 dragBuilder = touchBuilder.forVerticalList();
        DragCallback dragCallback = new DragCallback(layerItemController, itemCallback);
        dragBuilder.withTargets(modelClasses).andCallbacks(dragCallback);
    }

    public final void setInsertCallback(ActionCallback actionCallback) {
        this.insertCallback = actionCallback;
    }

    public final void setResizeCallback(ActionCallback actionCallback) {
        this.resizeCallback = actionCallback;
    }

    public final void setSwipeLeftListener(ViewCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        EditorMainMenuEpoxyRecyclerView editorMainMenuEpoxyRecyclerView = (EditorMainMenuEpoxyRecyclerView) this.binding.layerList;
        // The callback is wrapped twice, first in a SwipeAdapter and then in the SwipeCallback
        // handed to the helper.
        SwipeAdapter swipeAdapter = new SwipeAdapter(11, callback);
        editorMainMenuEpoxyRecyclerView.getClass();
        RecyclerView recyclerView = editorMainMenuEpoxyRecyclerView;
        // Only LayerModel and SectionModel rows respond to swipes.
        Class[] modelClasses = {LayerModel.class, SectionModel.class};
        // 3084: horizontal swipe, no drag
        EpoxyTouchHelper.SwipeBuilder2 swipeHelper = EpoxyTouchHelper.initSwiping(recyclerView).leftAndRight();
        SwipeCallback swipeCallback = new SwipeCallback(swipeAdapter);
        swipeHelper.withTargets(modelClasses).andCallbacks(swipeCallback);
    }
}
