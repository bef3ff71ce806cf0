package app.ui.helper

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/** Click listeners that pass at most one click per 500 ms, as AppHelpers.setOnceClickListener. */
object ClickHelper {
    fun setOnSingleClick(view: View, block: (View) -> Unit) {
        view.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { block(view) }
    }

    fun setOnClick(view: View, block: (View) -> Unit) = setOnSingleClick(view, block)
}
