package premium

/** Whether the user holds a premium plan. */
enum class PlanType { PRO, STANDARD }
