/*
 * Shows a static guide screen from the data_activity_permission_guide layout and closes it when
 * its empty view is tapped.
 */
package app.permission.guide

import android.os.Bundle
import android.view.View
import app.ui.helper.setOnceClickListener
import lib.data.R
import com.common.base.core.ui.activity.BaseActivity

/**
 * 权限引导页
 * 点击空白区域关闭页面
 */
class PermissionGuideActivity : BaseActivity() {

    private lateinit var mEmptyView: View

    /**
     * Left empty because the screen loads no data and ignores savedInstanceState.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }




    override fun getLayoutResId(): Int{
        return R.layout.data_activity_permission_guide
    }



    override fun initViews() {
        mEmptyView = findViewById(R.id.permission_guide_empty_view)
        setOnceClickListener(mEmptyView) { finish() }
    }


}
