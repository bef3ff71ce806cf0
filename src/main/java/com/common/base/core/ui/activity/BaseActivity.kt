package com.common.base.core.ui.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

/**
 * The one base activity. onCreate runs [onPreCreate], then sets the layout of [getLayoutResId]
 * when it is not 0, then [initData], then the view hooks in the order [initView], [initViews],
 * [setupViews], [setupPage]. onResume ends with [onResumeUi].
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        val layoutResId = getLayoutResId()
        if (layoutResId != 0) {
            setContentView(layoutResId)
        }
        initData(savedInstanceState)
        initView()
        initViews()
        setupViews()
        setupPage()
    }

    override fun onResume() {
        super.onResume()
        onResumeUi()
    }

    open fun onPreCreate(savedInstanceState: Bundle?) {}

    @LayoutRes
    open fun getLayoutResId(): Int = 0

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initView() {}

    open fun initViews() {}

    open fun setupViews() {}

    open fun setupPage() {}

    open fun onResumeUi() {}

    /** The page's view model; [viewModel] reads it. */
    open fun obtainViewModel(): ViewModel? = null

    fun finishPage() {
        finish()
    }

    fun navigateBack() {
        onBackPressed()
    }

    fun goBack() = navigateBack()
}

/** The view model a page gives through [BaseActivity.obtainViewModel]. */
val BaseActivity.viewModel: ViewModel?
    get() = obtainViewModel()
