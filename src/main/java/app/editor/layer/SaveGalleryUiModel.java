/*
 * Immutable UI state for a gallery save: the save result, and whether its popup should still be
 * shown. Equality over both fields lets a MutableStateFlow holding this state treat equal states
 * as unchanged, and lets compareAndSet match on content.
 */
package app.editor.layer;

import ixvelio.app.valvotec.data.SaveImageResult;

import kotlin.jvm.internal.Intrinsics;

public final class SaveGalleryUiModel {
    public final SaveImageResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;

    public SaveGalleryUiModel(SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup) {
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveGalleryUiModel)) {
            return false;
        }
        SaveGalleryUiModel saveGalleryUiModel = (SaveGalleryUiModel) obj;
        // Both the result, compared null-aware, and the popup flag must match.
        return Intrinsics.areEqual(this.saveImageResult, saveGalleryUiModel.saveImageResult) && this.shouldShowSaveImagePopup == saveGalleryUiModel.shouldShowSaveImagePopup;
    }

    @Override
    public final int hashCode() {
        SaveImageResult saveImageResult = this.saveImageResult;
        // A null result hashes as 0; for example, a result with hash 5 and the flag set gives 5 *
        // 31 + 1 = 156.
        return ((saveImageResult == null ? 0 : saveImageResult.hashCode()) * 31) + (this.shouldShowSaveImagePopup ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SaveGalleryUiModel(saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ")";
    }
}
