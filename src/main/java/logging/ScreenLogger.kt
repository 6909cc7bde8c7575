package logging

import helper.ActivityHelper

/** Logs that a screen opened, under its analytics source. */
class ScreenLogger(private val helper: ActivityHelper) {
    fun log() = helper.sourceEvent().send()
}

fun screenLogger(helper: ActivityHelper) = ScreenLogger(helper)
