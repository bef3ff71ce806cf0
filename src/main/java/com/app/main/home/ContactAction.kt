/*
 * Starts a mail to the fixed address through the activity's presenter when the view is clicked.
 */
package com.app.main.home

import android.view.View
import app.main.MainActivity

/** Writes a mail to [email]. */
class ContactAction(private val activity: MainActivity, private val email: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter.sendMail(email)
    }
}
