// Stands in for androidx.compose.material:material-icons-core (not in the build): the icon sets the app names.
package androidx.compose.material.icons

object Icons {
    object Filled

    val Default = Filled
}
