/*
 * Handles clicks on the account-deletion screen: type 0 deletes the account only if the fragment's
 * checkbox is ticked, and type 1 toggles that checkbox.
 */
package com.mc.cpyr.amazing.profile.view.about

import android.view.View
import app.ui.helper.showToast
import com.mc.cpyr.amazing.profile.AccountHelper
import com.mc.cpyr.amazing.profile.vm.DeleteAccountViewModel

// type 0: delete button, type 1: confirm row
internal class ClickHandler(
    private val type: Int,
    private val fragment: DeleteAccountFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                if (DeleteAccountFragment.getBinding(fragment).checkbox.isChecked) {
                    val deleteViewModel: DeleteAccountViewModel =
                            (fragment.getViewModel())!!
                    // Deletion is requested before logout. The !! above throws if the fragment has
                    // no view model yet.
                    deleteViewModel.deleteAccount()
                    AccountHelper.logout()
                } else {
                    showToast("请先阅读并确认以上信息")
                }
            }
            1 -> {
                // Toggling here also fires the fragment's checkbox listener, which swaps the
                // delete button's background.
                DeleteAccountFragment.getBinding(fragment).checkbox.isChecked =
                        !DeleteAccountFragment.getBinding(fragment).checkbox.isChecked
            }
            else -> throw NullPointerException()
        }
    }
}
