// Stand-in for Firebase Remote Config's fetch settings and their builder, merged into one class
// (library residue).
package androidx.emoji2.text

class y_2() {
    var minimumFetchIntervalInSeconds = 43200L

    /** Settings built from a builder. */
    constructor(builder: y_2) : this() {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds
    }

    /** Sets the minimum fetch interval. */
    fun a(seconds: Long): y_2 {
        minimumFetchIntervalInSeconds = seconds
        return this
    }
}
