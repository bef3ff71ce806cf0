package com.app.tabs

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/** The screen that holds the bottom tabs, their pager and the tab list. */
interface TabsHost {
    fun getTabLayout(): TabLayout
    fun getViewPager(): ViewPager
    fun getTabs(): List<TabItem>
}
