package com.framework.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.base.vm.BaseViewModel

/**
 * MVVM fragment: [viewModel] comes from [createViewModel] on first use; onCreateView inflates
 * [getLayoutId] into [binding]; onViewCreated runs [initData], [initView], [initListener].
 */
abstract class BaseVmFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    val viewModel: BaseViewModel by lazy { createViewModel() }

    abstract fun createViewModel(): BaseViewModel

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun initData() {}

    open fun initView() {}

    open fun initListener() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
    }
}
