package com.base.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.common.loading.LoadingContract
import app.ui.loading.LoadingDialog

/**
 * MVVM fragment: onCreateView inflates [getLayoutId] into [binding]; onViewCreated runs
 * [onPreload], [initView], [initViews], [initData], [initObserver]; the first onResume of each view
 * runs [lazyLoad]. The view model comes from [getViewModel], by default [createViewModel].
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: VB

    val mBinding: VB get() = binding

    val mViewModel: VM by lazy { getViewModel() }

    val mainViewModel: VM get() = mViewModel

    private var loaded = false

    private val loading: LoadingContract by lazy { LoadingDialog(requireContext()) }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun createViewModel(): VM? = null

    open fun getViewModel(): VM = createViewModel()!!

    open fun onPreload() {}

    open fun initView() {}

    open fun initViews() {}

    open fun initData() {}

    open fun initObserver() {}

    open fun lazyLoad() {}

    fun showLoading(message: String) {
        loading.setMessage(message)
        loading.showLoading()
    }

    fun hideLoading() {
        loading.hideLoading()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPreload()
        initView()
        initViews()
        initData()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }
}
