// Stand-ins for Compose UI's Android text input service and its platform adapter (library residue).
package u1

import android.view.View

/** The platform text input of a view. */
class z_2(val view: View)

/** The text input service over a platform input. */
class x_2(val platform: z_2)

/** The adapter that ties the service to the platform input. */
class a_2(val service: x_2, val platform: z_2)
