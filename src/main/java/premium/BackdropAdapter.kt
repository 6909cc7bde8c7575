/*
 * Feeds a fixed list of three drawables to a RecyclerView, one item per drawable. Each holder is a
 * bare ImageView that fills its parent and is cropped to fill it.
 */
package premium

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.valvotec.R

/** The premium screen's backdrop pictures, one page each. */
class BackdropAdapter : RecyclerView.Adapter<BackdropAdapter.Holder>() {
    private val pictures = listOf(R.drawable.premium_backdrop_1, R.drawable.premium_backdrop_2, R.drawable.premium_backdrop_3)

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        // Pages must match their parent in both directions, as ViewPager2 requires of its items.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageResource(pictures[position])
    }

    /**
     * The count comes from the list, so adding a drawable adds a page and, through the indicator,
     * a dot.
     */
    override fun getItemCount() = pictures.size
}
