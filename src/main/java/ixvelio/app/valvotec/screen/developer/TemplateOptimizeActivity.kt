/*
 * Shows a Compose lazy list whose rows come from a DispatchLambda built on this activity with the
 * argument 21. The template categories load from remote config only when the categories value is
 * first read.
 */
package ixvelio.app.valvotec.screen.developer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import app.config.RemoteConfigManager
import callbacks.DispatchLambda
import ixvelio.app.valvotec.data.HomeTemplateCategory

/** Developer screen: every home template with its sizes, and the template ids used twice. */
class TemplateOptimizeActivity : ComponentActivity() {
    @JvmField
    val categories: Lazy<List<HomeTemplateCategory>> = lazy { RemoteConfigManager.getHomeTemplates() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per onCreate, so each recomposition of the list reuses the same object.
        val listContent = DispatchLambda(this, 21)
        setContent {
            LazyColumn { listContent.invoke(this) }
        }
    }
}
