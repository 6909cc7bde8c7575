package ixvelio.app.valvotec.screen.picker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The permission to read the device's pictures, for a fragment. */
class PermissionHelper(private val fragment: Fragment) {

    private val permission: String
        get() = if (Build.VERSION.SDK_INT >= 33) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    fun isGranted(): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks the user and hands the answer (true when granted) to [callback]. The request goes
     * through the activity's registry, so it may be made after the fragment was created.
     */
    fun requestPermission(callback: (Boolean) -> Unit) {
        var launcher: ActivityResultLauncher<String>? = null
        launcher = fragment.requireActivity().activityResultRegistry.register(
            "gallery_permission", ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            callback(granted)
        }
        launcher.launch(permission)
    }
}
