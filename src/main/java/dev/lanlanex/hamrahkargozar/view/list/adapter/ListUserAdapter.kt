/*
 * Shows UserEntity rows in a RecyclerView, always reading rows from filteredList, which setUsers
 * and filter replace. setUsers stores the full list, hands it to the ListAdapter differ and, once
 * the diff is applied, copies it into filteredList; filter then narrows fullList by a
 * case-insensitive match on full name or document number. Selection state lives in selectedItems
 * and isSelectionModeEnabled: a row tap toggles selection only after enableSelectionMode or
 * selectAll, and clearSelection turns both off. Each of these changes redraws every row with
 * notifyDataSetChanged, so row backgrounds follow the set.
 */
package dev.lanlanex.hamrahkargozar.view.list.adapter

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.data.model.UserEntity
import dev.lanlanex.hamrahkargozar.databinding.UserListItemBinding
import dev.lanlanex.hamrahkargozar.utils.ShareData

class ListUserAdapter : ListAdapter<UserEntity, ListUserAdapter.ListUsersViewHolder>(
    object : DiffUtil.ItemCallback<UserEntity>() {
        override fun areItemsTheSame(oldItem: UserEntity, newItem: UserEntity): Boolean {
            // Two entries count as the same row when their name fields are equal, so DiffUtil
            // treats a changed name as one row removed and another inserted.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: UserEntity, newItem: UserEntity): Boolean {
            // Contents are compared with equals; any difference makes DiffUtil rebind the row.
            return oldItem == newItem
        }
    }
) {
    // Row taps toggle selection only while this is true.
    private var isSelectionModeEnabled = false
    // Set through onItemClick; while it is null the detail button does nothing.
    private var setOnItemClickListener: ((UserEntity) -> Unit)? = null
    // Lookups use the equals and hashCode of UserEntity, so a row stays highlighted whenever an
    // equal entity is bound to it.
    private val selectedItems = mutableSetOf<UserEntity>()
    // Source that filter searches; only setUsers replaces it.
    private var fullList: List<UserEntity> = emptyList()      // Full list of items
     var filteredList: List<UserEntity> = emptyList()      // Filtered list for search functionality
    init {
        // currentList is empty before any submitList, so this starts empty.
        filteredList = currentList // Initialize filteredList with the current list
    }


    inner class ListUsersViewHolder(private val binding: UserListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Called from onBindViewHolder for each row; it resets every view state because the view
         * may have shown another user before.
         */
        fun bind(item: UserEntity) {
            binding.txtTitleUser.text = item.fullName.toString()
            binding.txtCodeUser.text = item.documentNumber.toString()
            binding.txtDateCreate.text = item.timeCreate.toString()

            when {
                // The dir_image value is passed to Glide as it is and cropped to fill the view.
                item.dir_image != null -> {
                    val file = item.dir_image
                    Glide.with(binding.root.context)
                        .load(file)
                        .apply(RequestOptions().centerCrop())
                        .into(binding.imgUser)

                }

                else -> {
                    // Clearing drops any image a recycled view still holds from an earlier user.
                    Glide.with(binding.root.context).clear(binding.imgUser)
                    Log.e("ImageDisplay", "File not found: ${item.dir_image}")
                }
            }

            // Both branches set a color, so a reused view never keeps the previous row's
            // highlight.
            if (selectedItems.contains(item)) {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.secondaryColor
                    )
                )
            } else {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.backgroundItemListUser
                    )
                )
            }
            // The listener is read at click time, so one set after binding still applies.
            binding.btnOpenDetailUser.setOnClickListener {
                setOnItemClickListener?.invoke(item)

            }

            binding.iconShareUSer.setOnClickListener {
                // Builds thirteen labelled lines, one field per line, each ending in a newline.
                val userDetails = buildString {
                    append("Full Name : ").append(item.fullName).append("\n")
                    append("Name : ").append(item.name).append("\n")
                    append("Family : ").append(item.givenNames).append("\n")
                    append("Gender : ").append(item.gender).append("\n")
                    append("Date Of Birth : ").append(item.dateOfBirth).append("\n")
                    append("Nationality : ").append(item.nationality).append("\n")
                    append("Document Code : ").append(item.documentCode).append("\n")
                    append("Document Number : ").append(item.documentNumber).append("\n")
                    append("Date Of Issue : ").append(item.dateOfIssue).append("\n")
                    append("Date Of Expiry : ").append(item.dateOfExpiry).append("\n")
                    append("Father's Name : ").append(item.fatherName).append("\n")
                    append("Place Of Birth : ").append(item.placeOfBirth).append("\n")
                    append("Issuing Country : ").append(item.issuingCountry).append("\n")
                }

                // A row without a picture shares its text alone.
                ShareData.shareUser(
                    binding.iconShareUSer.context,
                    userDetails,
                    item.dir_image?.let { Uri.parse(it) }
                )

            }

            // Outside selection mode a tap on the row body does nothing; the detail button handles
            // opening the user.
            binding.root.setOnClickListener {
                if (isSelectionModeEnabled) {
                    toggleSelection(item)
                }


            }

        }
    }

    // Inflates without attaching to parent, since RecyclerView attaches the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListUsersViewHolder {
        val binding = UserListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListUsersViewHolder(binding)
    }


    // Binds from filteredList rather than getItem, and the item count follows it too, so after
    // filter() the rows shown are exactly the filtered list.
    override fun getItemCount(): Int = filteredList.size

    override fun onBindViewHolder(holder: ListUsersViewHolder, position: Int) {

            // Positions past the end of filteredList are logged and left unbound.
            if (position < filteredList.size) {
                holder.bind(filteredList[position])
            } else {
                Log.e("AdapterError", "Invalid position: $position, List size: ${filteredList.size}")
            }

    }

    // Replaces any earlier listener; only one is kept.
    fun onItemClick(listener: (UserEntity) -> Unit) {
        this.setOnItemClickListener = listener
    }

    // Adds the item if absent, removes it if present, then redraws all rows so highlights match
    // the set.
    private fun toggleSelection(item: UserEntity) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)

        } else {
            selectedItems.add(item)
        }
        notifyDataSetChanged()
    }

    // Returns a copy, so later toggles do not change the list a caller holds.
    fun getSelectedItems(): List<UserEntity> {
        return selectedItems.toList()
    }

    // Leaves selection mode as well as emptying the set.
    fun clearSelection() {
        selectedItems.clear()
        isSelectionModeEnabled = false
        notifyDataSetChanged()

    }

    fun enableSelectionMode() {
        isSelectionModeEnabled = true
        notifyDataSetChanged()
    }

    // Selects currentList, the last submitted list, not the filtered rows; with an empty list
    // nothing changes, selection mode included.
    fun selectAll() {
        if (currentList.isNotEmpty()) {
            selectedItems.clear()
            selectedItems.addAll(currentList)
            isSelectionModeEnabled = true
            notifyDataSetChanged()
        }
    }

    fun isSelectionMode(): Boolean {
        return isSelectionModeEnabled
    }



    // Example: with full names "Ann Lee" and "Bo Tan", query "LEE" keeps only the first row, since
    // case is ignored; a match in documentNumber also keeps a row.
    fun filter(query: String) {
        Log.d("AdapterTest", "Filter Query: $query")

        // An empty query restores fullList without scanning it.
        filteredList = if (query.isEmpty()) {
            fullList // Show the full list when query is empty
        } else {
            fullList.filter { user ->
                user.fullName!!.contains(query, ignoreCase = true) ||
                        user.documentNumber!!.contains(query, ignoreCase = true)
            }
        }

        Log.d("AdapterTest", "Filtered List Size: ${filteredList.size}")
        // A full refresh is needed because the row count comes from filteredList, which the differ
        // does not track.
        notifyDataSetChanged()

    }

    // Resets any active filter, so each new list is first shown in full. filteredList, which gives
    // the row count, takes the new list once the diff has been applied, with a full refresh.
    fun setUsers(users: List<UserEntity>) {
        fullList = users
        // The callback runs only after the differ has committed the new list, so filteredList and
        // currentList agree when rows are redrawn.
        submitList(users) {
            filteredList = users
            notifyDataSetChanged()
        }
    }

}
