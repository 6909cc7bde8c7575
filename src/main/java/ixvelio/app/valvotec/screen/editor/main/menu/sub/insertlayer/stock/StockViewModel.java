package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock;

import androidx.lifecycle.ViewModel;

/** Resolved by ViewModelByIndexFromOwner index 5; no screen reads it, so it holds nothing. */
public class StockViewModel extends ViewModel {
}
