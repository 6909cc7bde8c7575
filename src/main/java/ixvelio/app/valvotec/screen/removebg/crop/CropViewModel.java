package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.lifecycle.ViewModel;

/** Resolved by ViewModelByIndexFromOwner index 8; no screen reads it, so it holds nothing. */
public class CropViewModel extends ViewModel {
}
