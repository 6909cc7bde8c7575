package home

import android.content.Intent
import android.view.View
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity

/** Home's photo buttons: kind 0 picks from the gallery, kind 1 takes a photo; the photo is then cut out. */
class HomeViewClickAction(private val activity: HomeActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        if (kind == 1) intent.putExtra(ImagePickerActivity.KEY_OPEN_CAMERA, true)
        activity.photoPickerLauncher.launch(intent)
    }
}
