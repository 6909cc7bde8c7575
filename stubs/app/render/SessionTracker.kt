// Stands in for Facebook's ActivityLifecycleTracker session id, library residue: no session.
package app.render

import java.util.UUID

object SessionTracker {
    fun currentSessionId(): UUID? = null
}
