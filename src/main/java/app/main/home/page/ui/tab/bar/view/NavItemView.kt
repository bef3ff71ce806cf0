package app.main.home.page.ui.tab.bar.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** A bottom-bar tab's view: its icon [mResId] above its name [mName]. */
class NavItemView(context: Context) : AppCompatTextView(context) {

    var mResId: Int = 0
        set(value) {
            field = value
            setCompoundDrawablesWithIntrinsicBounds(0, value, 0, 0)
        }

    var mName: String? = null
        set(value) {
            field = value
            text = value
        }
}
