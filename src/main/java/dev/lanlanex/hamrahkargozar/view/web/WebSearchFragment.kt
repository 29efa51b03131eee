/*
 * Shows a tabbed web search screen. A ViewPager2 is fed by a TabAdapter built from the navigation
 * argument's site URL, and a TabLayout gives each tab a custom view with an icon, a selection
 * marker and a close button. TabLayoutMediator builds those tab views, and a selection listener
 * then toggles the marker and close button. Coroutines tied to the view lifecycle read EventBus
 * events to close the current tab, leave the screen, open a tab with a given value, show or hide
 * the bottom-sheet button, and set the current tab's icon. tabAdapter must be assigned before the
 * mediator is attached, because the tab strategy reads icon URLs from it.
 */
package dev.lanlanex.hamrahkargozar.view.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.hdodenhof.circleimageview.CircleImageView
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.databinding.WebSearchFragmentBinding
import dev.lanlanex.hamrahkargozar.utils.BaseFragment
import dev.lanlanex.hamrahkargozar.utils.TimeUtils
import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events
import dev.lanlanex.hamrahkargozar.view.web.adapter.TabAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class WebSearchFragment : BaseFragment<WebSearchFragmentBinding>() {
    /**
     * Assigned in onViewCreated; the tab strategy, the click listeners and the event collectors
     * all read it after that.
     */
    lateinit var tabAdapter: TabAdapter
    private val navArgs: WebSearchFragmentArgs by navArgs()
    /**
     * Replaced by a new UserBottomSheet on each button click, so it is only set once the button
     * has been pressed.
     */
    private lateinit var userListBottomSheet: UserBottomSheet
    override val bindingInflater: (LayoutInflater) -> WebSearchFragmentBinding
        get() = WebSearchFragmentBinding::inflate


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val urlSearchSite: String = navArgs.urlSearchSite
        tabAdapter = TabAdapter(urlSearchSite, this)

        binding.viewPager2.adapter = tabAdapter
        // Swiping is off, so pages change only when a tab is tapped or code sets currentItem.
        binding.viewPager2.isUserInputEnabled = false
        // Keeps up to six pages on each side of the current one alive, which covers every tab
        // while eight or fewer are open.
        binding.viewPager2.offscreenPageLimit = 6
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val customTabView = layoutInflater.inflate(R.layout.web_item_custom_tab, null)
                val viewSelectedTab = customTabView.findViewById<View>(R.id.viewSelectedTab)
                val viewUnSelectedTab = customTabView.findViewById<View>(R.id.viewUnSelectedTab)
                val icon = customTabView.findViewById<CircleImageView>(R.id.iconItemTab)
                val closeButton = customTabView.findViewById<ImageView>(R.id.iconCloseTab)
                val iconUrl = tabAdapter.getIconUrl(position)
                // A null or empty URL falls back to the sample icon, which Glide also shows as a
                // placeholder while a real icon loads.
                if (!iconUrl.isNullOrEmpty()) {
                    Glide.with(requireContext())
                        .load(iconUrl)
                        .placeholder(R.drawable.icon_sample_tab)
                        .into(icon)
                } else {
                    icon.setImageResource(R.drawable.icon_sample_tab)
                }
                // A tab view starts in the look of its selection state, as the first selection
                // comes before the listener below is added. The listener then updates the look.
                val isSelected = position == binding.viewPager2.currentItem
                viewSelectedTab.visibility = if (isSelected) View.VISIBLE else View.GONE
                closeButton.visibility = if (isSelected) View.VISIBLE else View.GONE
                // This view stays visible in both states; only the selected marker and the close
                // button change.
                viewUnSelectedTab.visibility = View.VISIBLE

                tab.customView = customTabView

                // The first tab cannot be removed; closing it leaves the screen
                closeButton.setOnClickListener {
                    // Uses the position captured when this tab view was built.
                    if (position > 0) {
                        tabAdapter.removeTab(position)
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        ).attach()

        // Runs after the initial look is set, and only shows or hides the selected marker and the
        // close button.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customTabView = tab?.customView
                val viewSelectedTab = customTabView?.findViewById<View>(R.id.viewSelectedTab)
                val viewUnSelectedTab = customTabView?.findViewById<View>(R.id.viewUnSelectedTab)
                val closeButton = customTabView?.findViewById<ImageView>(R.id.iconCloseTab)

                viewSelectedTab?.visibility = View.VISIBLE
                closeButton?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customTabView = tab?.customView
                val viewSelectedTab = customTabView?.findViewById<View>(R.id.viewSelectedTab)
                val viewUnSelectedTab = customTabView?.findViewById<View>(R.id.viewUnSelectedTab)
                val closeButton = customTabView?.findViewById<ImageView>(R.id.iconCloseTab)

                viewSelectedTab?.visibility = View.GONE
                closeButton?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Each click creates a new sheet and shows it through the parent fragment manager.
        binding.fabOpenBottomSheet.setOnClickListener {
            userListBottomSheet = UserBottomSheet()
            userListBottomSheet.show(parentFragmentManager, userListBottomSheet.tag)
        }

        binding.btnNewTab.setOnClickListener {
            // Appends a tab with no argument and selects it. For example, with 3 tabs the count
            // becomes 4 and index 3 is shown. This path does not check the five-tab limit.
            tabAdapter.addTab()
            binding.viewPager2.currentItem = tabAdapter.itemCount - 1
        }

        // Each collector runs in the view lifecycle scope, so it stops when the view is destroyed
        // and never touches binding after that.
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.event
                .filterIsInstance<Events.IsResult>()
                .collectLatest {
                    if (it.isResult == "CloseTab") {
                        // Follows closeCurrentTab's rule that the first tab leaves the screen
                        // instead of being removed.
                        closeCurrentTab()
                    }
                    if (it.isResult == "CloseActivity") {
                        findNavController().popBackStack()
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.event
                .filterIsInstance<Events.SendString>()
                .collectLatest {
                    if (it.key == "ADD") {
                        // A count above 4 means five tabs are already open, so the limit is five.
                        // At 5 tabs a toast is shown; at 4 a tab is added, making 5.
                        if (binding.tabLayout.tabCount > 4) {
                            // Only a language code of "fa" gets the Persian message; any other
                            // value gets the English one.
                            if (TimeUtils.getCurrentLanguage(requireContext()) == "fa") {
                                Toast.makeText(
                                    requireContext(),
                                    "بیشتر از 5 تب نمی توان باز کرد",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Cannot open more than 5 tabs." + "   ",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // The event's value is passed to the adapter, and the new last tab is
                            // then selected.
                            tabAdapter.addTab(it.value)
                            binding.viewPager2.currentItem = tabAdapter.itemCount - 1
                        }
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.event
                .filterIsInstance<Events.SendString>()
                .collectLatest {
                    if (it.key == "FabShow") {
                        // Only the exact string "true" shows the button; any other value hides it.
                        if (it.value == "true") {
                            binding.fabOpenBottomSheet.visibility = View.VISIBLE
                        } else {
                            binding.fabOpenBottomSheet.visibility = View.GONE
                        }
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.event
                .filterIsInstance<Events.SendString>()
                .collectLatest {
                    if (it.key == "IconSite") {
                        // The icon goes to whichever tab is current when the event arrives.
                        val currentTab = binding.viewPager2.currentItem
                        tabAdapter.updateIconUrl(currentTab, it.value)
                    }
                }
        }
    }

    /**
     * Tab 0 is never removed; closing it pops the back stack instead. Closing any other tab
     * removes it and jumps back to tab 0. For example, closing tab 3 of 4 leaves 3 tabs with tab 0
     * selected.
     */
    fun closeCurrentTab() {
        val currentTab = binding.viewPager2.currentItem
        if (currentTab != 0) {
            tabAdapter.removeTab(currentTab)
            binding.viewPager2.setCurrentItem(0)
        } else {
            findNavController().popBackStack()
        }
    }
}
