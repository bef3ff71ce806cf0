/*
 * Copies the about page's contact to the clipboard on a long click.
 */
package com.mc.cpyr.amazing.profile.view.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.ui.helper.showToast

/** A long click on the contact row copies its number. */
class ContactLongClickListener(private val fragment: FaceFunAboutFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val contact = fragment.mBinding.contact ?: return false
        val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip keeps only the subtitle text after the first ": ", so "Tel: 123" gives "123".
        // With no ": " in the subtitle, the whole subtitle is copied.
        clipboard.setPrimaryClip(ClipData.newPlainText(contact.name, contact.subtitle.substringAfter(": ")))
        showToast("已复制")
        return true
    }
}
