package com.mc.cpyr.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Binding fragment with show hooks: onCreateView inflates [createBinding], onViewCreated runs
 * [setupViews]. The first onResume of each view calls [onFirstShown]; when that view is destroyed
 * after being shown, [onLastHidden] runs.
 */
abstract class BaseFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    /** The page's settings, made by [crateDefaultConfig] in onCreate. */
    lateinit var pageConfig: PageConfig

    private var shown = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun setupViews()

    open fun crateDefaultConfig(): PageConfig = PageConfig()

    open fun onFirstShown() {}

    open fun onLastHidden() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageConfig = crateDefaultConfig()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFirstShown()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (shown) {
            shown = false
            onLastHidden()
        }
    }
}

/** Settings of a [BaseFragment] page. */
open class PageConfig
