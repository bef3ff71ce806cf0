package com.mc.cpyr.amazing.module_preview.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.preview.R
import app.preview.databinding.PreviewSubscribeBinding

/** The subscription page: it binds itself to its layout; no product is bound while nothing is paid for. */
class PreviewSubscribeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PreviewSubscribeBinding>(inflater, R.layout.preview_fragment_subscribe, container, false)
        binding.setFragment(this)
        return binding.root
    }
}
