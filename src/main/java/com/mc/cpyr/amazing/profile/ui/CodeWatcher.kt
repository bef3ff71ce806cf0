/*
 * Passes each change of the code field on to the login page so it can re-check its login button.
 */
package com.mc.cpyr.amazing.profile.ui

import android.text.Editable
import android.text.TextWatcher
import com.mc.cpyr.amazing.profile.view.LoginPhoneFragment

/** Updates the login button whenever the code changes. */
class CodeWatcher(private val fragment: LoginPhoneFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Runs after every edit, including text set in code.
     */
    override fun afterTextChanged(s: Editable?) = fragment.updateNextButton()
}
