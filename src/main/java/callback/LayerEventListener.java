package callback;

import android.view.View;

import app.editor.menu.LayerItem;

import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline;
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow;

/** Layer events from the preview (a layer view tapped) and from the shadow and outline editors. */
public interface LayerEventListener {
    default void invoke(int layerId, View view) {
    }

    default void onShadowChanged(LayerItem item, LayerShadow shadow) {
    }

    default void onOutlineChanged(LayerItem item, LayerOutline outline) {
    }
}
