package databinding;

import android.widget.LinearLayout;

import ixvelio.app.valvotec.customview.LayerActionItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView;

/** The views of layout editor_menu_main (the main menu: three buttons and the layer list). */
public final class EditorMenuMainBinding {
    public final EditorMenuMainView root;
    public final LayerActionItemView btnAddText;
    public final LayerActionItemView btnInsert;
    public final LayerActionItemView btnResize;
    public final LinearLayout layoutAction;
    public final EditorMainMenuEpoxyRecyclerView layerList;

    /** kind names the layout this binding was made for; 3 is the main menu. */
    public EditorMenuMainBinding(EditorMenuMainView root, LayerActionItemView btnAddText,
            LayerActionItemView btnInsert, LayerActionItemView btnResize, LinearLayout layoutAction,
            EditorMainMenuEpoxyRecyclerView layerList, int kind) {
        this.root = root;
        this.btnAddText = btnAddText;
        this.btnInsert = btnInsert;
        this.btnResize = btnResize;
        this.layoutAction = layoutAction;
        this.layerList = layerList;
    }
}
