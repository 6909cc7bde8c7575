// Stand-in for Compose UI's composed modifier (library residue): its factory builds the real element.
package q0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class h_2(val s: Function3<Modifier, Composer, Int, Modifier>) : Modifier.Element
