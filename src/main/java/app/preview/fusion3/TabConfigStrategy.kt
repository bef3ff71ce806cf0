/*
 * Fills each tab that TabLayoutMediator creates with a custom view built from the tags in the host
 * fragment's view model. The tab title is the tag at the same position. The title view is stored
 * as the custom view's tag, which is how TabStyleListener finds it to restyle it. While no tags
 * have loaded, or the tag load failed, the tab is left with its default view.
 */
package app.preview.fusion3

import android.view.View
import android.widget.TextView
import app.common.core.util.stat.Analytics
import app.preview.R
import app.ui.helper.dp2px
import app.ui.helper.unicodeToCn
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout

class TabConfigStrategy(private val mFragment: PreviewFusionHomeFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // With no tags yet, the tab gets no custom view, and TabStyleListener leaves it alone.
        val response = mFragment.mainViewModel.tags.value ?: return
        if (response.isSuccess) {
            val tabView =
                mFragment.layoutInflater.inflate(R.layout.preview_tab_fusion_item, null)
            val param = if (position == 0) "全部" else response.data?.get(position - 1)
            // For example, with tags ["a","b","c"], position 2 shows "c"; with null data the title
            // is empty.
            val tag = response.data?.get(position).orEmpty()
            // The custom view takes the click itself, so it logs the tag and selects the tab.
            tabView.setOnClickListener {
                Analytics.onEvent("ai_top_tab_click", mapOf("params" to tag))
                tab.select()
            }
            val titleView = tabView.findViewById<TextView>(R.id.title)
            val descView = tabView.findViewById<TextView>(R.id.desc)
            descView.visibility = View.GONE

            if (position == 0) {
                // The first tab starts with the selected background because it is the initial
                // page.
                titleView.setBackgroundResource(R.drawable.preview_shape_bg_fusion_tab)
            }
            titleView.setPadding(12f.dp2px, 3f.dp2px, 12f.dp2px, 3f.dp2px)
            tabView.tag = titleView
            titleView.text = tag.unicodeToCn()
            tab.customView = tabView
        }
    }
}
