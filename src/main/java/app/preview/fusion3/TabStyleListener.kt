package app.preview.fusion3

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import app.preview.R
import com.google.android.material.tabs.TabLayout

/**
 * Restyles a tab's title, taken from its custom view's tag; a tab without that view or tag (its
 * tags failed to load) keeps its default look.
 */
class TabStyleListener : TabLayout.OnTabSelectedListener {
    /**
     * Plain grey text with no background.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView?.tag as? TextView)?.apply {
            setTypeface(null, Typeface.NORMAL)
            setTextColor(Color.parseColor("#939496"))
            setBackgroundResource(0)
        }
    }

    /**
     * Bold orange text on the tab background drawable.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView?.tag as? TextView)?.apply {
            setTypeface(null, Typeface.BOLD)
            setTextColor(Color.parseColor("#FF8A48"))
            setBackgroundResource(R.drawable.preview_shape_bg_fusion_tab)
        }

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
