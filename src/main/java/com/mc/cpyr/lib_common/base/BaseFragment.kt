package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.vm.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Binding fragment: onCreateView inflates [createBinding], onViewCreated runs [initView]. Hiding the
 * fragment calls [onFragmentHidden].
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    open fun getViewModel(): BaseViewModel? = null

    open fun onFragmentHidden() {}

    /** Coroutines that end with this fragment. */
    fun fragmentScope(): CoroutineScope = lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onFragmentHidden()
    }
}
