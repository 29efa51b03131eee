/*
 * Shows saved bookmarks in a bottom sheet dialog. While the view is started it collects the view
 * model's bookmark flow, submits each list to the adapter and switches between an empty-state view
 * and the list. Tapping a row publishes an "ADD" string event carrying its URL on the event bus
 * and closes the sheet. Tapping a row's delete control hands the item to the view model.
 */
package dev.lanlanex.hamrahkargozar.view.web

import android.os.Bundle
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
import dev.lanlanex.hamrahkargozar.databinding.WebBookmarkBottomSheetBinding
import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events
import dev.lanlanex.hamrahkargozar.view.web.adapter.ListBookmarkAdapter
import kotlinx.coroutines.launch

class ListBookmarkBottomSheet : BottomSheetDialogFragment() {

    private var _binding: WebBookmarkBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    var adapterListBookmars = ListBookmarkAdapter()
    /**
     * viewModels() scopes this MainViewModel to the fragment itself, not to its activity.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = WebBookmarkBottomSheetBinding.inflate(inflater, container, false)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so the UI is never updated while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.allBookmark.collect { lists ->
                    adapterListBookmars.submitList(lists)
                    // An empty emission shows emptyList and hides the recycler view.
                    if (lists.isEmpty()) {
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

        binding.btnCloseBottomSheet.setOnClickListener { dismiss() }
    }

    fun updateUi(emptyLists: Boolean) {
        if (emptyLists) {
            binding.emptyList.visibility = View.VISIBLE
            binding.recyclerviewBottomSheet.visibility = View.GONE
        } else {
            binding.emptyList.visibility = View.GONE
            binding.recyclerviewBottomSheet.visibility = View.VISIBLE
            // Runs on every non-empty emission, so the layout manager, adapter and click handlers
            // are set again each time.
            initRecyclerView()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerviewBottomSheet.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = adapterListBookmars
        }
        adapterListBookmars.onItemClick {
            openLinkInNewTab(it.urlBookmark.toString())
            dismiss()
        }
        adapterListBookmars.onDeleteItemClick {
            viewModel.deleteBookmarkWithId(it)
        }
    }

    private fun openLinkInNewTab(url: String) {
        // EventBus.publish is called inside a coroutine launched in the fragment's lifecycleScope.
        lifecycleScope.launch {
            EventBus.publish(Events.SendString("ADD", url))
        }
    }

}
