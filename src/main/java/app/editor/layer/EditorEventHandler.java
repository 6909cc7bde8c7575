/*
 * One callback class whose actionId, fixed at construction, selects what it does with the value it
 * receives. invoke is the entry point: ids 0, 1 and 3 are handled there, ids 5, 6, 9, 10 and 11 go
 * to handleLayerAction with a LayerItem, and 2, 4, 7, 8, 12 and every other id go to
 * handleViewClick with a View. All the work is delegated to the LayerEditorActivity. The undo and
 * redo branches also move entries between the two stacks of the view model's UndoRedoHistory,
 * which is shared with whatever records changes there. The caller must pass an argument of the
 * type its id expects, or the cast in invoke fails.
 */
package app.editor.layer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.valvotec.ValvoTecApplication;
import ixvelio.app.valvotec.data.SaveImageResult;
import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState;
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity;
import ixvelio.app.valvotec.util.SavedImageCheck;
import ixvelio.app.valvotec.util.UndoRedoHistory;

import analytics.Tracker;
import androidx.core.os.BundleKt;
import callbacks.TransformMenuCallback;
import callbacks.ViewCallback;
import dialog.SimpleDownloadImageFragment;
import gb.b_2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.editor.menu.LayerItem;
import saving.ViewModelHelper;
import undo.LayerChangeState;
import undo.ResizeState;

public final class EditorEventHandler extends Lambda<Unit> implements Function1<Object, Unit>, ViewCallback, TransformMenuCallback {
    /**
     * Unknown values reach the default branches: in invoke and handleViewClick that means redo,
     * and in handleLayerAction it means focusing the layer.
     */
    public final int actionId;
    public final LayerEditorActivity activity;

    public EditorEventHandler(LayerEditorActivity activity, int actionId) {
        super(1);
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Handles the View-based actions. The view is checked non-null first, and in the text-edit and
     * focus branches its view id serves as the layer id.
     */
    public final void handleViewClick(View view) {
        int actionId = this.actionId;
        LayerEditorActivity activity = this.activity;
        switch (actionId) {
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                activity.onBackPressed();
                return;
            case 4: {
                Intrinsics.checkNotNullParameter(view, "view");
                int id = view.getId();
                int noValue = LayerEditorActivity.NO_VALUE;
                // Only text items open the edit dialog; a missing layer or any other item type
                // does nothing.
                LayerItem findLayerItemById = activity.findLayerItemById(id);
                if (findLayerItemById instanceof EditorMenuTextItem) {
                    activity.showAddTextDialog((EditorMenuTextItem) findLayerItemById, false);
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(view, "view");
                int id = view.getId();
                int noValue = LayerEditorActivity.NO_VALUE;
                activity.focusLayer(id, false);
                activity.onLayerSelected(view);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(view, "it");
                activity.analytics.getClass();
                Bundle bundle = new Bundle();
                // The event is logged with an empty bundle before the save check, so it is
                // recorded whether or not the save goes ahead.
                Tracker.instance().logger.logEvent(null, "TEMPLATE_EDITOR_CLICK_SAVE", bundle, false);
                // When this check yields false, a download dialog is shown, tagged with this
                // editor as its service, and the method returns without saving. Only a true result
                // reaches saveTemplate.
                if (!((Boolean) b_2.G(new SavedImageCheck(null))).booleanValue()) {
                    SimpleDownloadImageFragment simpleDownloadImageFragment = new SimpleDownloadImageFragment();
                    simpleDownloadImageFragment.setArguments(BundleKt.bundleOf(new Pair("BUNDLE_SERVICE", "layer_editor")));
                    simpleDownloadImageFragment.show(activity.getSupportFragmentManager(), "SimpleDownloadImageFragment");
                    return;
                }
                activity.saveTemplate();
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(view, "it");
                activity.analytics.getClass();
                Bundle bundle = new Bundle();
                Tracker.instance().logger.logEvent(null, "TEMPLATE_EDITOR_CLICK_UNDO", bundle, false);
                // Step the history back, then revert the change that was undone.
                UndoRedoHistory undoRedoHistory = activity.getViewModel().history;
                // Read before the stacks move, so this is the change being undone.
                UndoRedoLayerState currentState = (UndoRedoLayerState) undoRedoHistory.current();
                // With an empty undo stack nothing moves, and the peek below reads whatever is
                // already on top of the redo stack.
                if (!undoRedoHistory.undoStack.isEmpty()) {
                    undoRedoHistory.redoStack.add(undoRedoHistory.undoStack.pop());
                }
                Object peek = undoRedoHistory.redoStack.peek();
                // Throws if the peeked value is null.
                Intrinsics.checkNotNullExpressionValue(peek, "peek(...)");
                if (currentState != null) {
                    if (currentState instanceof ResizeState) {
                        // Swap the aspect ratios back and toggle the fill mode.
                        ResizeState resizeState = (ResizeState) currentState;
                        Object creator = ResizeActivity.ResizeResult.CREATOR;
                        ResizeActivity.ResizeResult resizeResult = resizeState.result;
                        // The fill mode flips: FILL becomes FIT, and FIT or any other value
                        // becomes FILL.
                        String str = Intrinsics.areEqual(resizeResult.getType(), "FILL") ? "FIT" : "FILL";
                        AspectRatio newAspectRatio = resizeResult.getNewAspectRatio();
                        AspectRatio originalAspectRatio = resizeResult.getOriginalAspectRatio();
                        // The recorded new ratio is passed first and the original second, while
                        // redo reapplies the stored result as it is.
                        activity.applyResizeResult(new ResizeActivity.ResizeResult(newAspectRatio, originalAspectRatio, str));
                    } else if (currentState instanceof LayerChangeState) {
                        LayerChangeState layerChangeState = (LayerChangeState) currentState;
                        // Undo restores from otherLayer and redo from layer, so for property
                        // changes otherLayer carries the earlier state. Ordinals 0 and 1 swap
                        // remove and re-add between the two switches.
                        int ordinal = layerChangeState.type.ordinal();
                        LayerItem layer = layerChangeState.layer;
                        LayerItem otherLayer = layerChangeState.otherLayer;
                        switch (ordinal) {
                            case 0:
                                // Reverts an addition by removing the layer again.
                                activity.removeLayer(layer, false);
                                break;
                            case 1:
                                // Reverts a removal. The layer goes back into the preview and into
                                // the main menu at the index stored in value, then the layers are
                                // brought to the front and the restored layer is focused.
                                activity.getEditorPreviewView().addLayer(layer);
                                activity.getBinding().menuMain.addLayer(layer, layerChangeState.value);
                                activity.bringLayersToFront();
                                activity.focusLayer(layer.getLayerId(), true);
                                break;
                            case 2:
                                // Cases 2 to 7 need the earlier copy; if otherLayer is null the
                                // change is skipped, but the buttons are still refreshed below.
                                if (otherLayer != null) {
                                    activity.updateLayer(null, otherLayer, false, true);
                                }
                                break;
                            case 3:
                                if (otherLayer != null) {
                                    activity.getEditorPreviewView().setLayerTransform(otherLayer.getLayerId(), otherLayer.getTransformInfo());
                                }
                                break;
                            case 4:
                                if (otherLayer != null) {
                                    // Each property case passes only the one restored property and
                                    // null in the other three property slots of
                                    // updateLayerProperties.
                                    activity.updateLayerProperties(otherLayer.getLayerId(), null, otherLayer.isShow(), null, null);
                                }
                                break;
                            case 5:
                                if (otherLayer != null) {
                                    activity.updateLayerProperties(otherLayer.getLayerId(), otherLayer.isLocked(), null, null, null);
                                    activity.focusLayer(otherLayer.getLayerId(), true);
                                }
                                break;
                            case 6:
                                if (otherLayer != null) {
                                    activity.updateLayerProperties(otherLayer.getLayerId(), null, null, otherLayer.getShadow(), null);
                                    activity.focusLayer(otherLayer.getLayerId(), true);
                                }
                                break;
                            case 7:
                                if (otherLayer != null) {
                                    activity.updateLayerProperties(otherLayer.getLayerId(), null, null, null, otherLayer.getOutline());
                                    activity.focusLayer(otherLayer.getLayerId(), true);
                                }
                                break;
                        }
                    }
                    // Button state is refreshed only when a current state was found; otherwise the
                    // buttons are left as they were.
                    activity.updateUndoRedoButtons();
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                activity.analytics.getClass();
                Bundle bundle = new Bundle();
                Tracker.instance().logger.logEvent(null, "TEMPLATE_EDITOR_CLICK_REDO", bundle, false);
                // Step the history forward, then apply the change again.
                UndoRedoHistory undoRedoHistory = activity.getViewModel().history;
                // Moves the top of the redo stack back onto the undo stack; nothing moves when the
                // redo stack is empty.
                if (!undoRedoHistory.redoStack.isEmpty()) {
                    undoRedoHistory.undoStack.add(undoRedoHistory.redoStack.pop());
                }
                Object peek = undoRedoHistory.undoStack.peek();
                Intrinsics.checkNotNullExpressionValue(peek, "peek(...)");
                // Read after the move, so this is the change being redone.
                UndoRedoLayerState currentState = (UndoRedoLayerState) undoRedoHistory.current();
                if (currentState != null) {
                    if (currentState instanceof ResizeState) {
                        // A resize is redone by applying the stored result unchanged.
                        activity.applyResizeResult(((ResizeState) currentState).result);
                    } else if (currentState instanceof LayerChangeState) {
                        LayerChangeState layerChangeState = (LayerChangeState) currentState;
                        int ordinal = layerChangeState.type.ordinal();
                        LayerItem layer = layerChangeState.layer;
                        // Mirrors the undo switch using layer: ordinal 0 re-adds the layer at the
                        // menu index in value, and ordinal 1 removes it.
                        switch (ordinal) {
                            case 0:
                                activity.getEditorPreviewView().addLayer(layer);
                                activity.getBinding().menuMain.addLayer(layer, layerChangeState.value);
                                activity.bringLayersToFront();
                                activity.focusLayer(layer.getLayerId(), true);
                                break;
                            case 1:
                                activity.removeLayer(layer, false);
                                break;
                            case 2:
                                activity.updateLayer(null, layer, false, true);
                                break;
                            case 3:
                                activity.getEditorPreviewView().setLayerTransform(layer.getLayerId(), layer.getTransformInfo());
                                break;
                            case 4:
                                activity.updateLayerProperties(layer.getLayerId(), null, layer.isShow(), null, null);
                                break;
                            case 5:
                                activity.updateLayerProperties(layer.getLayerId(), layer.isLocked(), null, null, null);
                                activity.focusLayer(layer.getLayerId(), true);
                                break;
                            case 6:
                                activity.updateLayerProperties(layer.getLayerId(), null, null, layer.getShadow(), null);
                                activity.focusLayer(layer.getLayerId(), true);
                                break;
                            case 7:
                                activity.updateLayerProperties(layer.getLayerId(), null, null, null, layer.getOutline());
                                activity.focusLayer(layer.getLayerId(), true);
                                break;
                        }
                    }
                    activity.updateUndoRedoButtons();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Handles the LayerItem actions. Id 5 removes the layer, 10 pushes its transform to the
     * preview, and 6, 9, 11 and any other id focus it.
     */
    public final void handleLayerAction(LayerItem layerItem) {
        int actionId = this.actionId;
        LayerEditorActivity activity = this.activity;
        switch (actionId) {
            case 5: {
                Intrinsics.checkNotNullParameter(layerItem, "it");
                int noValue = LayerEditorActivity.NO_VALUE;
                // Removes with true, unlike the undo and redo paths, which pass false.
                activity.removeLayer(layerItem, true);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(layerItem, "it");
                int layerId = layerItem.getLayerId();
                int noValue = LayerEditorActivity.NO_VALUE;
                activity.focusLayer(layerId, false);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(layerItem, "it");
                int layerId = layerItem.getLayerId();
                int noValue = LayerEditorActivity.NO_VALUE;
                activity.focusLayer(layerId, false);
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(layerItem, "item");
                int noValue = LayerEditorActivity.NO_VALUE;
                // Updates only the preview transform; the layer is not refocused.
                activity.getEditorPreviewView().setLayerTransform(layerItem.getLayerId(), layerItem.getTransformInfo());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(layerItem, "layerItem");
                int layerId = layerItem.getLayerId();
                int noValue = LayerEditorActivity.NO_VALUE;
                activity.focusLayer(layerId, false);
                return;
            }
        }
    }

    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int actionId = this.actionId;
        LayerEditorActivity activity = this.activity;
        switch (actionId) {
            case 0: {
                SaveGalleryUiModel uiState = (SaveGalleryUiModel) obj;
                Intrinsics.checkNotNullParameter(uiState, "it");
                int noValue = LayerEditorActivity.NO_VALUE;
                activity.getClass();
                // Nothing happens while the flag is false, so a state whose popup was already
                // handled is ignored.
                if (uiState.shouldShowSaveImagePopup) {
                    ViewModelHelper.showSaveResult(activity, uiState.saveImageResult);
                    ValvoTecApplication application = ValvoTecApplication.instance;
                    // Read-modify-write of the saved-image counter, starting from 0 when absent;
                    // for example, a stored 3 becomes 4. apply writes asynchronously and reports
                    // no failure.
                    int savedImageCount = application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_IMAGE_COUNT", 0) + 1;
                    application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt("SAVED_IMAGE_COUNT", savedImageCount).apply();
                    // Clear the popup flag atomically, keeping whatever result is current.
                    MutableStateFlow saveState = activity.getViewModel().saveState;
                    Object current;
                    SaveImageResult saveImageResult;
                    // Retries if another writer changed the state between the read and
                    // compareAndSet. Each retry rereads the result, so a newer one is not
                    // overwritten.
                    do {
                        current = saveState.getValue();
                        saveImageResult = ((SaveGalleryUiModel) current).saveImageResult;
                    } while (!saveState.compareAndSet(current, new SaveGalleryUiModel(saveImageResult, false)));
                }
                return unit;
            }
            case 1: {
                EditorMenuBackgroundItem item = (EditorMenuBackgroundItem) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                int noValue = LayerEditorActivity.NO_VALUE;
                // Background selections from this path pass true for both updateLayer flags.
                activity.updateLayer(activity.getBackgroundMenuItem(), item, true, true);
                return unit;
            }
            case 2:
                handleViewClick((View) obj);
                return unit;
            case 3: {
                int intValue = ((Number) obj).intValue();
                int noValue = LayerEditorActivity.NO_VALUE;
                // An id with no matching layer is ignored.
                LayerItem findLayerItemById = activity.findLayerItemById(intValue);
                if (findLayerItemById != null) {
                    activity.removeLayer(findLayerItemById, true);
                }
                return unit;
            }
            case 4:
                handleViewClick((View) obj);
                return unit;
            case 5:
                handleLayerAction((LayerItem) obj);
                return unit;
            case 6:
                handleLayerAction((LayerItem) obj);
                return unit;
            case 7:
                handleViewClick((View) obj);
                return unit;
            case 8:
                handleViewClick((View) obj);
                return unit;
            case 9:
                handleLayerAction((LayerItem) obj);
                return unit;
            case 10:
                handleLayerAction((LayerItem) obj);
                return unit;
            case 11:
                handleLayerAction((LayerItem) obj);
                return unit;
            case 12:
                handleViewClick((View) obj);
                return unit;
            default:
                handleViewClick((View) obj);
                return unit;
        }
    }
}
