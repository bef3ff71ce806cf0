/*
 * Builds an About screen with a title bar that has a back action, a contact row and a RecyclerView
 * of option rows. On activity creation it makes AboutOptItem entries for the version, user
 * agreement and privacy policy rows. It binds a separate contact item to the fragment layout and
 * submits the list to OptAdapter. OptAdapter inflates a row per item and hands the item to
 * OptHolder, which data-binds it and runs the item's Runnable when the row is tapped.
 * inflateBinding must assign the binding before onActivityCreated reads it.
 */
package com.mc.cpyr.amazing.profile.view.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route

import java.util.Objects

import com.base.lib.core.binding.adapter.BaseBindingAdapter
import com.base.lib.core.binding.adapter.BaseBindingHolder
import com.mc.cpyr.lib_base.base.BaseFragment as BaseBindingFragment
import app.base.storage.KeyValueStore as KvStore
import com.common.lib.business.config.BusinessQrSwitch
import app.common.core.util.stat.Analytics
import com.common.lib.util.AppInfo
import com.common.lib.util.action.VersionRunnable
import com.mc.cpyr.amazing.profile.R
import com.mc.cpyr.amazing.profile.databinding.ProfileFragmentAboutChBinding
import com.mc.cpyr.amazing.profile.databinding.ProfileItemAboutOpt2ChBinding

@Route(path = "/profile/fm/about_face_fun")
class FaceFunAboutFragment : BaseBindingFragment() {

    /**
     * Assigned only in inflateBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ProfileFragmentAboutChBinding
    /**
     * Created on first access, which calls requireContext and so throws if the fragment is not
     * attached at that moment.
     */
    private val adapter: OptAdapter by lazy {
        OptAdapter(requireContext())
    }

    private val qqNumber = "1234567890"

    private val cacheKey by lazy {
        KvStore.create("profile:about:")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Analytics.onEvent("concern_show")
        mBinding.titleBar.setLeftSrc(R.drawable.profile_ic_title_back)
        mBinding.titleBar.setTitleSize(17f)
        mBinding.titleBar.setToolbarListener(BackToolbarListener(this))

        val list = listOf(
            AboutOptItem(
                0,
                "当前版本",
                2,
                VersionRunnable(requireActivity())
            ).apply {
                // For example, a version name of 1.2.0 shows as "v1.2.0" under the version row.
                subtitle = "v${AppInfo.getVersionName()}"
            },
            AboutOptItem(
                1,
                "用户协议",
                1,
                AboutAction.USER_AGREEMENT
            ),
            AboutOptItem(
                2,
                "隐私政策",
                1,
                AboutAction.PRIVACY_POLICY
            )
        ).toMutableList()

        // Used as the contact row's subtitle; the contact item and its long-press listener are set
        // only when this string is non-empty.
        var subtitle = "QQ: $qqNumber"

        if (subtitle.isNotEmpty()) {
            val contactRecommend =
                AboutOptItem(5, "联系我们", 2, AboutAction.CONTACT_US).apply {
                    this.subtitle = subtitle
                }
            // The contact item is bound straight to the fragment layout and is not part of the
            // adapter's list.
            mBinding.setContact(contactRecommend)
            mBinding.contactLayout.setOnLongClickListener(ContactLongClickListener(this))
        }

        mBinding.list.layoutManager = LinearLayoutManager(requireContext())
        mBinding.list.adapter = adapter
        adapter.dataSet.submit(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Objects.requireNonNull(BusinessQrSwitch.getInstance())
    }

    override fun initData() {

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = ProfileFragmentAboutChBinding.inflate(inflater, container, false)
        return mBinding
    }

    /**
     * Every view type inflates the same row layout, and getItemViewType only keeps recycled
     * holders grouped by the item's type (2 for the version row, 1 for agreement and privacy).
     */
    inner class OptAdapter(context: Context) : BaseBindingAdapter(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ProfileItemAboutOpt2ChBinding.inflate(inflater, parent, false)
            return OptHolder(binding)
        }

        override fun getItemViewType(position: Int): Int {
            // Each entry is cast to AboutOptItem, so any other element type would throw
            // ClassCastException.
            return (dataSet.list[position] as AboutOptItem).type
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bindingHolder = holder as BaseBindingHolder
            (dataSet.list[position])?.run {
                bindingHolder.bind(this, position)
            }
        }
    }

    /**
     * Only iconRes, name and type take part in equals, hashCode and copy, so items that differ
     * only in subtitle or action compare equal.
     */
    data class AboutOptItem(
        val iconRes: Int,
        val name: CharSequence,
        val type: Int
    ) {
        var subtitle = ""
        var action: Runnable? = null

        /**
         * Sets the click action at creation: VersionRunnable for the version row and AboutAction
         * values for the others.
         */
        constructor(iconRes: Int, name: CharSequence, type: Int, run: Runnable) : this(iconRes, name, type) {
            action = run
        }
    }

    inner class OptHolder(binding: ProfileItemAboutOpt2ChBinding) :
        BaseBindingHolder(binding), View.OnClickListener {


        override fun bind(data: Any?, position: Int) {
            val item = data as AboutOptItem

            (binding as ProfileItemAboutOpt2ChBinding).apply {
                // The holder handles the click itself and reads the item back from the binding in
                // onClick instead of keeping its own field.
                itemLayout.setOnClickListener(this@OptHolder)
                setItem(item)
                executePendingBindings()
            }
        }

        override fun onClick(v: View) {
            // Uses the item from the last bind; with no item or no action, the click does nothing.
            val item = (binding as ProfileItemAboutOpt2ChBinding).item ?: return
            item.action?.run()
        }
    }

}
