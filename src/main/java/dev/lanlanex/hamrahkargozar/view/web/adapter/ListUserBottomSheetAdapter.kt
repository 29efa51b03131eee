/*
 * Lists users in a searchable bottom sheet. setUsers stores the full list and submits it, and
 * filter narrows the rows by matching a query against full name and document number. Rows come
 * from filteredList rather than ListAdapter's currentList, so the row count and binding follow
 * whichever of filter or setUsers ran last. Each row shows text fields and an image loaded by
 * Glide, and a row tap is passed to the callback set with onItemClick.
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
import dev.lanlanex.hamrahkargozar.data.model.UserEntity
import dev.lanlanex.hamrahkargozar.databinding.WebListItemBottomSheetBinding

class ListUserBottomSheetAdapter : ListAdapter<UserEntity, ListUserBottomSheetAdapter.ListUsersViewHolder>(

    object : DiffUtil.ItemCallback<UserEntity>() {
        override fun areItemsTheSame(oldItem: UserEntity, newItem: UserEntity): Boolean {
            // Users are matched across updates by name, so the diff treats two users with the same
            // name as one item.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: UserEntity, newItem: UserEntity): Boolean {
            return oldItem == newItem
        }
    }
) {
    private var setOnItemClickListener: ((UserEntity) -> Unit)? = null
    // Starts empty and only setUsers fills it, so calling filter before setUsers leaves no rows.
    private var fullList: List<UserEntity> = listOf()
    // Binding and the item count read this list, not currentList; after filter it can differ from
    // what ListAdapter holds, which is why filter refreshes with notifyDataSetChanged.
    var filteredList: List<UserEntity> = currentList

    override fun getItemCount(): Int = filteredList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListUsersViewHolder {
        return ListUsersViewHolder(
            WebListItemBottomSheetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        )
    }

    override fun onBindViewHolder(
        holder: ListUsersViewHolder,
        position: Int,
    ) {

        // Positions past the end of filteredList are logged and left unbound.
        if (position < filteredList.size) {
            holder.bind(filteredList[position])
        } else {
            Log.e("AdapterError", "Invalid position: $position, List size: ${filteredList.size}")
        }

    }

    fun onItemClick(listener: (UserEntity) -> Unit) {

        setOnItemClickListener = listener
    }

    fun filter(query: String) {

        Log.d("AdapterTest", "Filter Query: $query")

        // Example: the query "12" keeps a user whose document number contains "12" even if the
        // name does not; letter case is ignored, and an empty query restores the full list.
        filteredList = if (query.isEmpty()) {
            fullList
        } else {
            fullList.filter {
                // fullName is read first, and documentNumber only when the name does not match;
                // whichever is read must be non-null, or the !! throws NullPointerException.
                it.fullName!!.contains(query, ignoreCase = true) || it.documentNumber!!.contains(query, ignoreCase = true)
            }
        }

        Log.d("AdapterTest", "Filtered List Size: ${filteredList.size}")
        // filteredList is replaced without a diff, so every row is redrawn.
        notifyDataSetChanged()

    }

    // Resets any active filter: both lists point at the new users, filteredList (the row count)
    // once the diff has been applied, with a full refresh.
    fun setUsers(users: List<UserEntity>) {

        fullList = users

        submitList(users) {
            filteredList = users
            notifyDataSetChanged()
        }
    }

    inner class ListUsersViewHolder(private val binding: WebListItemBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserEntity) {
            with(binding) {

                txtTitleUser.text = item.fullName.toString()
                txtCodeUser.text = item.documentNumber.toString()
                // Null fields show as the text "null" through toString.
                txtDateCreate.text = item.timeCreate.toString()

                // With no image path, Glide clears the view so a recycled holder does not keep a
                // photo from an earlier user.
                if (item.dir_image != null ) {

                    Glide.with(binding.root.context)
                        .load(item.dir_image)
                        .apply(RequestOptions().centerCrop())
                        .into(imgUser)

                }
                else {

                    Glide.with(binding.root.context).clear(imgUser)
                    Log.e("ImageDisplay", "File not found: ${item.dir_image}")
                }

                // The listener is replaced on each bind so the callback receives the user
                // currently shown.
                root.setOnClickListener {

                    setOnItemClickListener?.invoke(item)
                }

            }
        }
    }
}
