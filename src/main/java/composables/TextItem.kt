package composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** One line of text as a list item (the developer screens' rows). */
@Composable
fun TextItem(text: String) {
    Text(text)
}
