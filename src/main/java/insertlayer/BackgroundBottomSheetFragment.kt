package insertlayer

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.insertlayer.InsertLayerBottomSheetFragment
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import ixvelio.app.valvotec.R

/** The insert sheet used to replace the background: its pick goes out as "BACKGROUND_REQUEST_KEY". */
class BackgroundBottomSheetFragment : InsertLayerBottomSheetFragment() {

    /** The collection of backgrounds takes the graphics' place. */
    override val tabs = listOf(InsertLayerTab.GALLERY, InsertLayerTab.COLLECTION, InsertLayerTab.STOCK)

    override val defaultTitle: String
        get() = getString(R.string.common_replace_background)

    override val stockTitle: String
        get() = getString(R.string.common_replace_background)

    override val imageType: String
        get() = "REPLACE_BACKGROUND"

    override fun deliverResult(data: Parcelable) {
        setFragmentResult("BACKGROUND_REQUEST_KEY", bundleOf("data" to data))
    }
}
