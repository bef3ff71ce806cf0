/*
 * Gives the pages extension and top-level call forms that each forward straight to AppHelpers:
 * single clicks, dp-to-px sizes, toasts, visibility, string conversion, lifecycle lookup, ad
 * containers, ViewModel coroutines and dialog cancel. Several names share one target, so a change
 * in AppHelpers reaches all of its aliases.
 */
package app.ui.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.ad.manager.container.ViewGroupAdContainer
import kotlinx.coroutines.Job

// The call forms the pages use for the view, size and toast helpers of AppHelpers.

/** Clicks pass at most once per 500 ms. */
fun View.setOnceClickListener(block: (View) -> Unit) = AppHelpers.setOnceClickListener(this, block)

/**
 * The JVM name keeps this form from clashing in Java with the extension above, which compiles to
 * the same static signature.
 */
@JvmName("setOnceClickListenerOn")
fun setOnceClickListener(view: View, block: (View) -> Unit) = AppHelpers.setOnceClickListener(view, block)

/**
 * The context is not used; AppHelpers converts from the dp value alone.
 */
fun Context.dpToPx(dp: Int): Int = AppHelpers.dpToPx(dp)

/**
 * Same reason: the Context extension compiles to dpToPx(Context, int).
 */
@JvmName("dpToPxIn")
fun dpToPx(context: Context, dp: Int): Int = AppHelpers.dpToPx(dp)

fun dpToPx(dp: Float): Int = AppHelpers.dpToPx(dp)

val Float.dp2px: Int get() = AppHelpers.dpToPx(this)

fun Context.dp2px(dp: Int): Int = AppHelpers.dpToPx(dp)

@JvmName("dp2pxIn")
fun dp2px(context: Context, dp: Int): Int = AppHelpers.dpToPx(dp)

fun showToast(msg: String?) = AppHelpers.showToast(msg)

/** Toasts asked for by a page. */
object ToastUtil {
    fun show(fragment: Fragment, msg: String?) = AppHelpers.showToast(msg)

    fun toast(fragment: Fragment, msg: String?) = AppHelpers.showToast(msg)

    fun showTip(fragment: Fragment, msg: String?) = AppHelpers.showToast(msg)
}

fun <T : View> T.setInvisible() = AppHelpers.setInvisible(this)

fun String.unicodeToCn(): String = AppHelpers.unicodeToCn(this)

fun Context.toLifecycleOwner(): LifecycleOwner? = AppHelpers.toLifecycleOwner(this)

fun ViewGroup.createAdContainer(): ViewGroupAdContainer = AppHelpers.createAdContainer(this)

fun <T> ViewModel.launchCoroutine(block: suspend () -> T): Job = AppHelpers.launchCoroutine(this, block)

fun disableDialogCancel(dialog: DialogFragment) = AppHelpers.disableDialogCancel(dialog)
