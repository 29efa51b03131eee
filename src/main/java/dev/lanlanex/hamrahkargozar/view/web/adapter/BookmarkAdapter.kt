/*
 * Shows bookmarks as a RecyclerView list. ListAdapter diffs each submitted list of BookmarkEntity,
 * and the view holder fills each inflated row. Taps on a row or on its close icon go to callbacks
 * the owner registers. Both callbacks are read only when a click happens, so they can be set
 * before or after the list is submitted.
 */
package dev.lanlanex.hamrahkargozar.view.web.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.data.model.BookmarkEntity
import dev.lanlanex.hamrahkargozar.databinding.WebItemBookmarksBinding

class BookmarkAdapter : ListAdapter<BookmarkEntity, BookmarkAdapter.ListBookmarksViewHolder>(

    object : DiffUtil.ItemCallback<BookmarkEntity>() {
        /**
         * Rows are matched across updates by id, so an edited bookmark that keeps its id is
         * rebound in place rather than removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: BookmarkEntity, newItem: BookmarkEntity): Boolean {
            return oldItem.id == newItem.id;
        }

        override fun areContentsTheSame(oldItem: BookmarkEntity, newItem: BookmarkEntity): Boolean {
            return oldItem == newItem
        }
    }
) {
    // Null until onItemClick is called; because the call is safe, a tap before that does nothing.
    private var setOnItemClickListener: ((BookmarkEntity) -> Unit)? = null
    private var setOnDeleteClickListener: ((BookmarkEntity) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkAdapter.ListBookmarksViewHolder {
        return ListBookmarksViewHolder(
            WebItemBookmarksBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        )
    }

    override fun onBindViewHolder(
        holder: BookmarkAdapter.ListBookmarksViewHolder,
        position: Int,
    ) {

        holder.bind(getItem(position))

    }

    fun onItemClick(listener: (BookmarkEntity) -> Unit) {

        setOnItemClickListener = listener
    }

    fun onDeleteItemClick(listener: (BookmarkEntity) -> Unit) {

        setOnDeleteClickListener = listener
    }

    inner class ListBookmarksViewHolder(private val binding: WebItemBookmarksBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BookmarkEntity) {
            with(binding) {

                // The title shows the URL; a null urlBookmark appears as the text "null" through
                // toString.
                txtTitleBookmark.text =  item.urlBookmark.toString()
                // With an icon, Glide loads it center-cropped and shows the sample tab drawable
                // while loading and on failure; without one, that drawable is set directly.
                if (item.icon != null ) {

                    Glide.with(binding.root.context)
                        .load(item.icon)
                        .apply(
                            RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.icon_sample_tab)
                                .error(R.drawable.icon_sample_tab)
                        )
                        .into(imgItemBookmark)

                }
                else {

                    Log.e("ImageDisplay", "File not found: ${item.icon}")
                    imgItemBookmark.setImageResource(R.drawable.icon_sample_tab)
                }

                // Both listeners are replaced on every bind so a recycled holder reports the
                // bookmark it now shows, not one it showed before.
                root.setOnClickListener {

                    setOnItemClickListener?.invoke(item)
                }
                iconCloseBookmark.setOnClickListener {

                    setOnDeleteClickListener?.invoke(item)
                }

            }
        }
    }
}
