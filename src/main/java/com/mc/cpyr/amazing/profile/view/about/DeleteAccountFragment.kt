/*
 * Shows the account-deletion notice with a consent checkbox, a delete button and a toolbar.
 * initView connects the delete button and the confirm row to ClickHandler instances, which reach
 * the binding through getBinding. Ticking or unticking the box restyles the delete button as
 * enabled or disabled. The screen observes UserManager.userInfo and navigates back once it holds
 * null. The toolbar back button does the same when the host is a BaseActivity.
 */
package com.mc.cpyr.amazing.profile.view.about

import android.annotation.SuppressLint
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.base.core.ui.activity.BaseActivity
import com.base.mvvm.ui.fragment.BaseFragment
import app.ui.helper.setOnceClickListener
import com.mc.cpyr.amazing.common.widgets.CommonToolbar
import com.mc.cpyr.amazing.profile.R
import app.user.entity.UserEntity
import com.mc.cpyr.amazing.profile.databinding.ProfileFragmentDeleteAccountBinding
import com.mc.cpyr.amazing.profile.manager.UserManager
import com.mc.cpyr.amazing.profile.vm.DeleteAccountViewModel
import com.app.core.statusbar.StatusBarStyle as StatusBarUtils

@Route(path = "/profile/fm/delete")
class DeleteAccountFragment :
    BaseFragment<ProfileFragmentDeleteAccountBinding, DeleteAccountViewModel>() {

    /**
     * The view model is scoped to this fragment, so it lives only as long as the fragment does.
     */
    override fun createViewModel(): DeleteAccountViewModel = ViewModelProvider(this).get(DeleteAccountViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.profile_fragment_delete_account

    override fun onPreload() {

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        StatusBarUtils.setLightMode(requireActivity(), true)

        val content: TextView = binding.content
        content.text =
            "1.将解除App手机号/微信的绑定，后续可通过手机号/微信重新注册\n\n" +
                    "2.该帐号在App内浏览、收藏、制作视频的相关记录将被删除\n\n" +
                    "3.该账号内已成功购买项目概不退款，相关的服务将会取消\n\n" +
                    "4.注销后您的个人数据将会已发合规删除"

        val deleteButton: TextView = binding.delete
        // Type 0 makes this a delete action that is ignored until the checkbox is ticked.
        deleteButton.setOnceClickListener(ClickHandler(0, this))

        val confirmLayout: LinearLayout = binding.confirmLayout
        // Type 1 lets a tap anywhere on the row toggle the checkbox.
        confirmLayout.setOnceClickListener(ClickHandler(1, this))

        binding.checkbox
            .setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    // Only the drawable changes here. Whether deletion goes ahead is checked again
                    // in ClickHandler at click time.
                    binding.delete.background = requireContext().resources.getDrawable(
                        R.drawable.profile_shape_btn_enable,
                        null
                    )
                } else {
                    binding.delete.background = requireContext().resources.getDrawable(
                        R.drawable.profile_shape_btn_unable,
                        null
                    )
                }
            }

        // Leave the page once there is no user any more.
        UserManager.userInfo.observe(viewLifecycleOwner, object : Observer<UserEntity?> {
            // Observation ends with the view's lifecycle, so no navigation is attempted after the
            // view is destroyed.
            override fun onChanged(t: UserEntity?) {
                if (t == null) {
                    val activity = activity
                    if (activity is BaseActivity) {
                        activity.navigateBack()
                    }
                }
            }
        })

        // Toolbar back behaves like the null-user case and does nothing if the host is not a
        // BaseActivity.
        binding.toolbar.setToolbarListener(object : CommonToolbar.OnToolbarListener {
            override fun onBackClick() {
                val activity = activity
                if (activity is BaseActivity) {
                    activity.navigateBack()
                }
            }
        })

    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        // Gives ClickHandler access to the fragment's binding.
        internal fun getBinding(fragment: DeleteAccountFragment): ProfileFragmentDeleteAccountBinding =
            fragment.binding
    }
}
