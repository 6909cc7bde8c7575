/*
 * Warms Coil's image cache with the home template thumbnails taken from RemoteConfigManager. It
 * gathers every item's optimizeThumbnailUrl and enqueues one request each, without waiting for any
 * result. Templates with no items, and items with no thumbnail URL, are skipped.
 */
package onboarding

import app.config.RemoteConfigManager
import app.valvotec.util.AppHelpers
import coil.imageLoader
import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs while onboarding shows: loads the home templates' thumbnails into the image cache. */
class OnboardingInitCoroutine(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AppHelpers.application
        RemoteConfigManager.getHomeTemplates()
            .flatMap { it.items.orEmpty() }
            .mapNotNull { it.optimizeThumbnailUrl }
            .forEach { context.imageLoader.enqueue(ImageRequest.Builder(context).data(it).build()) }
    }
}
