/*
 * Feeds a ViewPager2 with browser tabs, each a WebResultFragment that gets its URL in the "url"
 * argument. tabs and iconUrls are parallel lists, and addTab and removeTab keep them the same
 * length and aligned by index. The constructor opens one tab for the given URL.
 */
package dev.lanlanex.hamrahkargozar.view.web.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dev.lanlanex.hamrahkargozar.view.web.WebResultFragment

class TabAdapter(currentUrl: String, fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    private val tabs = mutableListOf<Pair<String, WebResultFragment>>()
    private val iconUrls = mutableListOf<String>() // لیست آدرس آیکون‌ها

    init {
        // اضافه کردن تب اولیه
        addTab(currentUrl)
    }

    /**
     * By default the tab opens Google with an empty icon URL; a new tab is always appended at the
     * end.
     */
    fun addTab(url: String = "https://www.google.com", iconUrl: String = "") {
        val fragment = WebResultFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        fragment.arguments = bundle
        tabs.add(url to fragment)
        iconUrls.add(iconUrl)
        notifyItemInserted(tabs.size - 1)
    }

    override fun getItemCount(): Int = tabs.size

    // Each tab is known by its own fragment, so a removed tab's page is not kept for its position.
    override fun getItemId(position: Int): Long = tabs[position].second.hashCode().toLong()

    /**
     * ViewPager2 calls this to decide whether a saved page still belongs to a tab.
     */
    override fun containsItem(itemId: Long): Boolean = tabs.any { it.second.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        return tabs[position].second
    }

    fun removeTab(position: Int) {
        tabs.removeAt(position)
        iconUrls.removeAt(position)
        notifyItemRemoved(position)
        // Tabs after the removed one shift down one position; for example, removing tab 1 of 4
        // marks positions 1 and 2 as changed.
        notifyItemRangeChanged(position, tabs.size - position)
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getIconUrl(position: Int): String? {
        return iconUrls.getOrNull(position)
    }

    fun updateIconUrl(position: Int, iconUrl: String) {
        // Out-of-range positions are ignored.
        if (position in iconUrls.indices) {
            iconUrls[position] = iconUrl
            notifyItemChanged(position)
        }
    }
}
