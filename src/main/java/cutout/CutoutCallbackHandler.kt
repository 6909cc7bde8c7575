package cutout

import android.content.Intent
import ixvelio.app.valvotec.screen.home.main.HomeTemplateActivity
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundEditorActivity

/** The cut-out card of the template home (kind 14): refine the cut-out in the editor; the result comes back through pickImageLauncher. */
class CutoutCallbackHandler(private val activity: HomeTemplateActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val data = activity.getRemovingImageData() ?: return
        activity.pickImageLauncher.launch(Intent(activity, RemoveBackgroundEditorActivity::class.java).putExtra("data", data))
    }
}
