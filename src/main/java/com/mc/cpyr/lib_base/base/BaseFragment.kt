package com.mc.cpyr.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.base.vm.BaseViewModel

/**
 * Binding fragment: onCreateView inflates [createViewBinding] (by default [inflateBinding]) into
 * [binding]; onViewCreated runs [initData], [initLayout], [initViews], [initPreview]. Hiding the
 * fragment calls [onPageHidden].
 */
open class BaseFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        inflateBinding(inflater, container)

    open fun getViewModel(): BaseViewModel? = null

    open fun getPresenter(): BaseViewModel? = getViewModel()

    open fun initData() {}

    open fun initLayout() {}

    open fun initViews() {}

    open fun initPreview() {}

    open fun onLoadError(errMsg: String) {}

    open fun onPageHidden() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createViewBinding(inflater, container)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initLayout()
        initViews()
        initPreview()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onPageHidden()
    }
}
