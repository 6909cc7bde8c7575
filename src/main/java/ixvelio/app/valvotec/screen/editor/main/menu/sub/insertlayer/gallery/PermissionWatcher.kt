package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import ixvelio.app.valvotec.screen.picker.PermissionHelper

import kotlin.coroutines.Continuation

/** Waits until the pictures permission is granted (checked twice a second), then shows the pictures. */
class PermissionWatcher(
    private val fragment: GalleryFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (!(fragment.permissionState.value as PermissionHelper).isGranted()) delay(500)
        fragment.onPermissionGranted()
    }
}
