package saving

import android.app.Activity
import android.content.Intent
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.dialog.SaveImageActivity
import java.util.UUID

/** Opens the "saved" popup for a finished save. */
object ViewModelHelper {
    /** The analytics ids are a new session id and the saved image's name. */
    @JvmStatic
    fun showSaveResult(activity: Activity, result: SaveImageResult?) {
        result ?: return
        val saveData = SaveImageActivity.SaveData(
            result,
            UUID.randomUUID().toString(),
            result.savedUri?.lastPathSegment.orEmpty()
        )
        activity.startActivity(Intent(activity, SaveImageActivity::class.java).putExtra("save_data", saveData))
    }
}
