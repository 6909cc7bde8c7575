package home

import android.content.Intent
import android.view.View
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity

/** Home's action button (kind 1 before the startup flow, kind 0 after): pick a photo to cut out. */
class HomeClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.photoPickerLauncher.launch(Intent(activity, ImagePickerActivity::class.java))
    }
}
