package editormenu

import android.animation.ValueAnimator
import android.view.View

import editorcallback.HeightCallback

/** Sets the view's height to each animated value and runs [callback] once it reaches [to]. */
class HeightAnimatorListener(
    private val view: View,
    private val to: Int,
    private val callback: HeightCallback
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as Int
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
        if (height == to) callback()
    }
}
