/*
 * Renders bookmarks in the bottom sheet list, using the same diff rules and click flow as the main
 * bookmark list with a different row layout. ListAdapter compares each submitted list by id and
 * content and rebinds only the rows that changed. Each row shows the bookmark URL and icon, and
 * forwards taps on the row and on its delete button to callbacks stored in this adapter.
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
import dev.lanlanex.hamrahkargozar.databinding.WebBookmarkItemBottomSheetBinding

class ListBookmarkAdapter : ListAdapter<BookmarkEntity, ListBookmarkAdapter.ListBookmarksViewHolder>(

    object : DiffUtil.ItemCallback<BookmarkEntity>() {
        override fun areItemsTheSame(oldItem: BookmarkEntity, newItem: BookmarkEntity): Boolean {
            return oldItem.id == newItem.id;
        }

        /**
         * A matched row is rebound only when the entities are not equal, which depends on
         * BookmarkEntity's equals.
         */
        override fun areContentsTheSame(oldItem: BookmarkEntity, newItem: BookmarkEntity): Boolean {
            return oldItem == newItem
        }
    }
) {
    private var setOnItemClickListener: ((BookmarkEntity) -> Unit)? = null
    // Stays null until onDeleteItemClick registers a listener; taps on delete are ignored until
    // then.
    private var setOnDeleteClickListener: ((BookmarkEntity) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListBookmarksViewHolder {
        return ListBookmarksViewHolder(
            WebBookmarkItemBottomSheetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        )
    }

    override fun onBindViewHolder(
        holder: ListBookmarksViewHolder,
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

    inner class ListBookmarksViewHolder(private val binding: WebBookmarkItemBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BookmarkEntity) {
            with(binding) {

                // toString turns a null URL into the literal text "null" rather than leaving the
                // field blank.
                txtUrlSite.text =  item.urlBookmark.toString()
                // Any non-null icon is passed to Glide, and a load failure falls back to the
                // sample tab drawable; a null icon is logged and gets that drawable at once.
                if (item.icon != null ) {

                    Glide.with(binding.root.context)
                        .load(item.icon)
                        .apply(
                            RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.icon_sample_tab)
                                .error(R.drawable.icon_sample_tab)
                        )
                        .into(iconImagebookmark)

                }
                else {

                    Log.e("ImageDisplay", "File not found: ${item.icon}")
                    iconImagebookmark.setImageResource(R.drawable.icon_sample_tab)
                }

                // Setting the listeners on each bind ties a reused holder to its current item.
                root.setOnClickListener {

                    setOnItemClickListener?.invoke(item)
                }
                btnDeleteBookmark.setOnClickListener {

                    setOnDeleteClickListener?.invoke(item)
                }

            }
        }
    }
}
