/*
 * Shows the photos from StockPhotoService in a three-column grid built in code, with no layout
 * file. Tapping a photo writes the whole photo object to layerToInsert on the activity-scoped
 * ImageInsertViewModel.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.insertlayer.ImageInsertViewModel
import stock.StockPhotoService

/** The insert sheet's stock page: a three-column grid of stock photos; a tap picks the photo. */
class StockFragment : Fragment() {
    /**
     * Scoped to the activity rather than this fragment, so the value set on a tap outlives this
     * page and is visible to other fragments of the same activity.
     */
    private val viewModel by activityViewModels<ImageInsertViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read once each time the view is created; the adapter keeps this list and does not
        // refresh it while the page is shown.
        val photos = StockPhotoService.photos(requireContext())
        // Cell height is the screen width over three columns, so on a 1080 px wide screen each
        // cell is 360 px tall, while the grid gives each cell its width.
        val size = resources.displayMetrics.widthPixels / 3
        return RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = photos.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val photo = photos[position]
                    val view = holder.itemView as ImageView
                    view.setImageURI(Uri.parse(photo.thumbnailUrl))
                    view.contentDescription = photo.description
                    // The whole photo object is posted, not just its thumbnail URL.
                    view.setOnClickListener { viewModel.layerToInsert.value = photo }
                }
            }
        }
    }
}
