package tracking

import helper.ActivityHelper

/** The analytics source of the template list. */
object Analytics : ActivityHelper {
    override fun getTrackingSource(): String = "TEMPLATE_LIST"
}
