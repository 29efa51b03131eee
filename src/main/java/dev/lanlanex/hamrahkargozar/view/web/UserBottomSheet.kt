/*
 * Shows a bottom sheet that lists users from MainViewModel, filters them from a search field, and
 * publishes the tapped user on EventBus before closing. Each emission of the view model's user
 * flow goes to the adapter and switches between the empty placeholder and the list. Typing filters
 * the adapter and switches the same two views by the filtered count.
 */
package dev.lanlanex.hamrahkargozar.view.web

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dev.lanlanex.hamrahkargozar.MainViewModel
import dev.lanlanex.hamrahkargozar.databinding.WebBottomSheetBinding
import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events
import dev.lanlanex.hamrahkargozar.view.web.adapter.ListUserBottomSheetAdapter
import kotlinx.coroutines.launch

class UserBottomSheet : BottomSheetDialogFragment() {
    private var _binding: WebBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var adapterListUsers: ListUserBottomSheetAdapter = ListUserBottomSheetAdapter()
    private val viewModel: MainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = WebBottomSheetBinding.inflate(inflater, container, false)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when the
            // view drops below it, so the list only updates while the sheet is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.allUsers.collect { users ->
                    adapterListUsers.setUsers(users)

                    // An empty emission shows the emptyList placeholder and hides the recycler
                    // view.
                    if (users.isEmpty()) {
                        updateUi(emptyLists = true)
                    } else {
                        updateUi(emptyLists = false)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The adapter filters on every edit, and its filteredList size then picks the visible
            // view: a query with no matches gives 0 and shows the placeholder.
            override fun afterTextChanged(s: Editable) {
                adapterListUsers.filter(s.toString().orEmpty())
                updateSearchResult(adapterListUsers.filteredList.size)
            }

        })
    }

    private fun updateUi(emptyLists: Boolean) {
        if (emptyLists) {
            binding.emptyList.visibility = View.VISIBLE
            binding.recyclerviewBottomSheet.visibility = View.GONE
        } else {
            binding.emptyList.visibility = View.GONE
            binding.recyclerviewBottomSheet.visibility = View.VISIBLE
            // This runs on every non-empty emission, so the layout manager, adapter and click
            // handler are assigned again each time.
            initRecyclerView()
        }

    }

    private fun initRecyclerView() {
        binding.recyclerviewBottomSheet.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = adapterListUsers
        }

        adapterListUsers.onItemClick { user ->
            lifecycleScope.launch {
                EventBus.publish(Events.SendUser(user))
                dismiss()
            }
        }


    }


    /**
     * Sets visibility the same way as updateUi but never reinitialises the recycler view.
     */
    private fun updateSearchResult(itemCount: Int) {
        if (itemCount == 0) {
            binding.emptyList.visibility = View.VISIBLE
            binding.recyclerviewBottomSheet.visibility = View.GONE
        } else {
            binding.emptyList.visibility = View.GONE
            binding.recyclerviewBottomSheet.visibility = View.VISIBLE
        }
    }
}
