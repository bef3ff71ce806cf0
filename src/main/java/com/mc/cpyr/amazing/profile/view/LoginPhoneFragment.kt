/*
 * Runs a phone-number login screen: the user enters a mobile number and a verification code,
 * requests the code, and then submits both to UserRepository.login. The view model is fetched with
 * the host activity as owner, so its agreed and loading values are held at activity scope. Text
 * watchers built with this fragment are attached in initViews and removed in onDestroy. Each
 * request returns a Flow of RequestResult that is collected in lifecycleScope. On a Success, the
 * activity is notified if it implements LoginCallback.
 */
package com.mc.cpyr.amazing.profile.view

import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.mckj.baselib.util.Counter
import app.ui.helper.setOnceClickListener
import app.ui.helper.showToast
import kotlinx.coroutines.launch
import com.base.mvvm.ui.fragment.BaseFragment
import app.base.storage.KeyValueStore as SpUtil
import com.common.lib.core.biz.callback.LoginCallback
import com.common.lib.core.biz.result.RequestResult
import app.ui.helper.ToastUtil as ToastUtils
import com.mc.cpyr.amazing.profile.R
import com.mc.cpyr.amazing.profile.viewmodel.LoginViewModel
import com.mc.cpyr.amazing.profile.ui.CodeWatcher
import com.mc.cpyr.amazing.profile.ui.MobileWatcher
import com.mc.cpyr.amazing.profile.databinding.PhoneLoginBinding
import app.common.core.util.stat.Analytics
import com.mc.cpyr.amazing.profile.data.repository.UserRepository

@Route(path = "/profile/fm/login_phone")
class LoginPhoneFragment : BaseFragment<PhoneLoginBinding, LoginViewModel>() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Needs exactly 6 code characters and 11 mobile characters, so an 11-digit number with a
     * 5-digit code leaves the button disabled. Lengths here are untrimmed, while the values sent
     * are trimmed.
     */
    fun updateNextButton() {
        mBinding.next.isEnabled = mBinding.code.text.length == 6 && mBinding.mobile.text.length == 11
    }

    /**
     * The same lazy instance is passed to both addTextChangedListener and
     * removeTextChangedListener, so the removal matches the listener that was added.
     */
    private val mobileWatcher: MobileWatcher by lazy {
        MobileWatcher(this)
    }

    private val codeWatcher: CodeWatcher by lazy {
        CodeWatcher(this)
    }

    /**
     * The owner is requireActivity(), so one LoginViewModel instance is returned for every
     * fragment of that activity.
     */
    override fun getViewModel(): LoginViewModel {
        return ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_fragment_phone_login
    }

    override fun initData() = Unit

    override fun initObserver() = Unit

    override fun initViews() {

        // The loading value is cleared each time the views are built, because the activity-scoped
        // view model would otherwise keep an earlier value.
        mViewModel.loading.value = false

        // Pin the get-code button to its measured size
        mBinding.getCode.doOnLayout { view ->
            view.layoutParams?.let { params ->
                params.width = view.measuredWidth
                params.height = view.measuredHeight
                view.layoutParams = params
                view.requestLayout()
            }
        }
        mBinding.next.setOnceClickListener {
            // Without agreement a tip is shown, and no tracking, loading or request happens.
            if (!mViewModel.agreed) {
                ToastUtils.showTip(this@LoginPhoneFragment, "请勾选同意隐私协议")
                return@setOnceClickListener
            }
            Analytics.trackEvent("Z_photo_login_click")
            showLoading("")

            val mobile = mBinding.mobile.text.toString().trim()
            val code = mBinding.code.text.toString().trim()

            lifecycleScope.launch {
                // Only the mode and the two field values are passed; the other three arguments are
                // null. Success and Failure both hide loading, but any other RequestResult leaves
                // the loading indicator showing.
                UserRepository.instance.login("phone", null, null, null, mobile, code).collect {
                    if (it is RequestResult.Success) {
                        Analytics.trackEvent(
                            "Z_photo_login_succeed", mapOf(
                                "path" to "phone"
                            )
                        )
                        SpUtil.put("last_login_path", 2)
                        hideLoading()
                        showToast("登录成功")
                        (activity as? LoginCallback)?.onLoginSuccess()
                    } else if (it is RequestResult.Failure) {
                        hideLoading()
                        showToast(it.message)
                    }
                }
            }
        }

        // A Failure hides loading without a toast.
        mBinding.getCode.setOnceClickListener {
            showLoading("")
            val mobile = mBinding.mobile.text.toString().trim()
            lifecycleScope.launch {
                UserRepository.instance.getCode(mobile)
                    .collect {
                        if (it is RequestResult.Success) {
                            hideLoading()
                            showToast("验证码已发送")
                        } else if (it is RequestResult.Failure) {
                            hideLoading()
                        }
                    }
            }
            // The countdown starts in the same click, alongside the request, and is tied to
            // viewLifecycleOwner. Each tick writes its value into the label and disables the
            // button; the finish callback restores the default label and enables it again.
            Counter(
                period = 60L,
                lifecycleOwner = viewLifecycleOwner,
                delay = 0L,
                interval = 1L
            ).subscribe {
                mBinding.getCode.text = "重新发送(${it}s)"
                mBinding.getCode.isEnabled = false
            }.subscribeFinish {
                mBinding.getCode.text = "获取验证码"
                mBinding.getCode.isEnabled = true
            }.start()
        }
        // LoginViewModel.agreed is the flag the next-button handler reads before logging in.
        mBinding.agree.setOnCheckedChangeListener { _, checked -> mViewModel.agreed = checked }
        mBinding.mobile.addTextChangedListener(mobileWatcher)
        mBinding.code.addTextChangedListener(codeWatcher)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mobile.removeTextChangedListener(mobileWatcher)
        mBinding.code.removeTextChangedListener(codeWatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
