// Stands in for Facebook's SessionInfo (app session timing), library residue.
package app.render

class SessionInfo(
    var sessionStartTime: Long? = null,
    var sessionLastEventTime: Long? = null,
    var timeBetweenSessions: Long? = null,
    var interruptionCount: Int = 0,
    var sourceApplicationInfo: Any? = null
)
