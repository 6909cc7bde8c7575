package premium

/** What the premium screen shows: the plan type, the subscribed product and whether it is for life. */
data class PlanState(
    val type: PlanType,
    val subscriptionType: String,
    val isLifetime: Boolean = false
) {
    /** With [mask] bit 2 set, [isLifetime] is left at false. */
    constructor(type: PlanType, subscriptionType: String, isLifetime: Boolean, mask: Int) :
        this(type, subscriptionType, isLifetime && (mask and 4) == 0)
}
