package app.widget.pager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Sets a pager of pages up for swiping: no over-scroll glow at its ends. */
fun ViewPager2.setupViewPager2() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}
