package extensions

import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline

/** True when the outline is the "None" preset, i.e. no outline is drawn. */
fun LayerOutline.isNone(): Boolean = id == LayerOutline.None.id
