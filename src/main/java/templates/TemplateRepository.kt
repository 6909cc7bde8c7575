package templates

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvelio.app.valvotec.data.editor.ImageGraphicCategory
import java.lang.reflect.Type

/** The Gson the editor's catalogue lists are read with. */
object TemplateRepository {
    @JvmField
    val parser = Gson()
}

/** The type of a JSON list of collection categories. */
class CollectionCategoryListType {
    @JvmField
    val type: Type = object : TypeToken<List<ImageGraphicCategory>>() {}.type
}

/** The type of a JSON list of graphic categories. */
class GraphicCategoryListType {
    @JvmField
    val type: Type = object : TypeToken<List<ImageGraphicCategory>>() {}.type
}
