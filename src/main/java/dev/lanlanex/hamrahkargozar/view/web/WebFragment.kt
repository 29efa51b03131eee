/*
 * Shows a URL field above a horizontal list of saved bookmarks. While the view is at least STARTED
 * it collects the view model's bookmark list, passes it to the adapter and switches between the
 * list and an empty-state text. The search button, the keyboard Go action and a tapped bookmark
 * each run their URL through NetworkUtils.checkAndLoadUrl and navigate to the web search
 * destination with the result. Back first closes the activity's start drawer if it is open,
 * otherwise it pops the back stack.
 */
package dev.lanlanex.hamrahkargozar.view.web

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import dev.lanlanex.hamrahkargozar.MainActivity
import dev.lanlanex.hamrahkargozar.MainViewModel
import dev.lanlanex.hamrahkargozar.databinding.WebFragmentBinding
import dev.lanlanex.hamrahkargozar.utils.BaseFragment
import dev.lanlanex.hamrahkargozar.utils.network.NetworkUtils
import dev.lanlanex.hamrahkargozar.view.web.adapter.BookmarkAdapter
import kotlinx.coroutines.launch

class WebFragment : BaseFragment<WebFragmentBinding>() {
    val viewModel: MainViewModel by viewModels()
    /**
     * Set in onViewCreated by casting the host activity, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityBinding: MainActivity

    /**
     * Created with the fragment rather than the view, so the same adapter instance is reattached
     * each time the view is rebuilt.
     */
    var adapterListBookmark: BookmarkAdapter = BookmarkAdapter()
    override val bindingInflater: (LayoutInflater) -> WebFragmentBinding
        get() = WebFragmentBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activityBinding = activity as MainActivity

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so the current list is delivered again after each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.allBookmark.collect {
                    Log.d("78785", "$it")
                    adapterListBookmark.submitList(it)
                    // Any non-empty list shows the recycler view and wires the adapter and its
                    // click handlers again.
                    if (it.isEmpty()) {
                        updateUi(true)
                    } else {
                        updateUi(false)
                    }
                }
            }
        }

        binding.btnSearchWeb.setOnClickListener {
            // Leading and trailing whitespace is trimmed before the text is passed on.
            val urlTrim = NetworkUtils.checkAndLoadUrl(binding.edtSearchUrl.text.trim().toString())
            findNavController().navigate(WebFragmentDirections.actionWebFragmentToWebSearchFragment2(urlTrim))
        }

        binding.edtSearchUrl.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the Go action is consumed; returning false for any other action leaves it
                // to default handling.
                EditorInfo.IME_ACTION_GO -> {
                    val urlTrim =
                        NetworkUtils.checkAndLoadUrl(binding.edtSearchUrl.text.trim().toString())
                    findNavController().navigate(WebFragmentDirections.actionWebFragmentToWebSearchFragment2(urlTrim))
                    true
                }

                else -> false
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed, and
        // it starts enabled, so it takes every back press while registered.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (activityBinding.binding.main.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.binding.main.closeDrawer(GravityCompat.START)
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        )
    }

    /**
     * true shows the empty-state text and hides the list; false does the reverse and sets up the
     * list.
     */
    private fun updateUi(emptyLists: Boolean) {
        if (emptyLists) {
            binding.txtEmptyListBookmarks.visibility = VISIBLE
            binding.recyclerViewBookmark.visibility = GONE
        } else {
            binding.txtEmptyListBookmarks.visibility = GONE
            binding.recyclerViewBookmark.visibility = VISIBLE
            initRecyclerView()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerViewBookmark.apply {
            // Horizontal and not reversed, so the first bookmark appears at the start edge.
            layoutManager = LinearLayoutManager(requireContext(), HORIZONTAL, false)
            adapter = adapterListBookmark
        }
        adapterListBookmark.onItemClick {
            Log.e("78789", it.urlBookmark.toString())
            // The bookmark's URL string is trimmed before it goes through the same URL handling as
            // typed input.
            val urlTrim = NetworkUtils.checkAndLoadUrl(it.urlBookmark.toString().trim())
            Log.e("78789", urlTrim)
            findNavController().navigate(WebFragmentDirections.actionWebFragmentToWebSearchFragment2(urlTrim))
        }

        adapterListBookmark.onDeleteItemClick {
            // The adapter is not changed here; the list on screen changes only through the
            // allBookmark collection above.
            viewModel.deleteBookmarkWithId(it)
        }
    }
}
