package ixvelio.app.valvotec.screen.removebg.crop

import com.airbnb.epoxy.EpoxyController

/** The crop screen's list of aspect ratios; it shows no rows until ratios are given. */
class RatioEpoxyController : EpoxyController() {
    override fun buildModels() {
    }
}
