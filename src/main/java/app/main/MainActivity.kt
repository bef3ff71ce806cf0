/*
 * Hosts the main screen: a bottom TabLayout bound to a ViewPager, a start-side drawer with a VIP
 * header and a settings list, and a top toolbar. setupViews does all the wiring in a fixed order:
 * window flags, the content view, ARouter injection, tab registration, TabsManager binding, deep
 * link and receivers, config loading, then drawer and toolbar setup. getTabs reads tabListData,
 * which looks tabs up in TabOptManager.tabItems; because that lazy value is computed once, it must
 * first be read after the registrations in setupViews. A local broadcast can jump to a beauty tab
 * and open the photo preview, and onNewIntent re-runs the deep-link check.
 */
package app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.livedata.SafeObserver
import com.common.base.core.ui.activity.BaseActivity
import com.app.base.ui.PageHost
import com.app.common.ActivityPresenter
import com.app.common.config.FeatureSwitch
import com.app.common.config.TabConfigRepository
import app.common.core.util.stat.Analytics
import com.app.core.face.FaceTypeStore
import com.app.core.home.HomeState
import com.app.core.settings.SettingsViewModel
import com.app.core.source.SourceRecorder
import com.app.core.statusbar.StatusBarStyle
import com.app.core.tabopt.TabOptManager
import app.base.log.VLog as Logger
import com.app.kits.main.MainViewModel
import com.app.kits.redvideo.RedVideoHandler
import com.app.kits.tabs.TabsListener
import com.app.main.databinding.ActivityMainBinding
import com.app.main.drawer.DrawerMenuAdapter
import com.app.main.drawer.DrawerMenuItem
import com.app.main.home.ConfigObserver
import com.app.main.home.ContactAction
import com.app.main.home.DrawerItemClickListener
import com.app.main.home.HeaderTextClickListener
import com.app.main.home.HomeKeyCallback
import com.app.main.home.MainToolbarListener
import com.app.main.home.SettingsObserver
import com.app.main.menu.DrawerMenuAction
import com.app.main.menu.HeaderClickAction
import com.app.main.menu.StaticMenuAction
import com.app.main.tabs.*
import app.home.tabs.*
import com.app.net.ApiHosts
import com.app.tabs.TabItem
import com.app.tabs.TabStyle
import com.app.tabs.TabsConfigObserver
import com.app.tabs.TabsHost
import com.app.tabs.page.TabPageProvider
import app.ui.helper.ClickHelper
import com.app.ui.settings.SettingsMenuData
import com.app.ui.span.GradientSpan
import com.dn.vi.app.base.image.ImageLoaderGlideModule
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.amazing.common.utils.glide.GlideModuleDelegate
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_common.utils.Source
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import kotlinx.coroutines.launch

@Route(path = "/app/main")
class MainActivity : BaseActivity(), PageHost, TabsHost, TabsListener {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Assigned in setupViews; reading it before then, for example from getTabLayout, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Filled from the "isUnlock" extra by ARouter.getInstance().inject(this) in setupViews, which
     * runs before it is read to record Source.UNLOCK.
     */
    @Autowired(name = "isUnlock")
    @JvmField
    var unlock: Boolean=false

    /**
     * Receives this activity twice; setupViews reads it back through manager.host and
     * manager.activity.
     */
    private val tabsManager: TabsManager by lazy { TabsManager(this, this) }

    val adapter: DrawerMenuAdapter by lazy { DrawerMenuAdapter() }

    /**
     * Keeps each configured item whose type has a registered TabItem and sets that tab's title to
     * the configured title, or to defaultTitle() when the title is null. For example, items of
     * types A and B with only A registered give [A]. It is null when there is no default tab or
     * its item list is null or empty.
     */
    val tabListData: List<TabItem>? by lazy {
        val tabOptManager = TabOptManager.instance
        val defaultTab = tabOptManager.defaultTab
        if (defaultTab == null) {
            Logger.log("TabOptManager", "getDefaultTabList error: defaultTab is null")
        } else {
            val items = defaultTab.items
            if (!items.isNullOrEmpty()) {
                val tabs = ArrayList<TabItem>()
                for (item in items) {
                    // Items flagged with 1 are left out while the restriction is active
                    if (item.hideFlag == 1 && FeatureSwitch.isRestricted()) {
                        continue
                    }
                    val tab = tabOptManager.tabItems[item.type]
                    if (tab != null) {
                        tab.title = item.title ?: tab.defaultTitle()
                        tabs.add(tab)
                    }
                }
                // Returned even when every item was filtered out, so a config whose items are all
                // hidden or unregistered gives an empty list rather than null.
                return@lazy tabs
            }
            Logger.log("TabOptManager", "getDefaultTabList error: itemList is empty")
        }
        null
    }

    /**
     * NewInstanceFactory builds the model through its no-arg constructor, and the provider hands
     * back the same instance for this activity's store.
     */
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MainViewModel::class.java)
    }

    val presenter: ActivityPresenter by lazy {
        ActivityPresenter(this)
    }

    private val settingsViewModel: SettingsViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SettingsViewModel::class.java)
    }

    /**
     * Registered through LocalBroadcastManager in setupViews, so only in-process broadcasts reach
     * it; it ignores any action other than the one matched below.
     */
    private val amazingBeautyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "m_action_amazing_beauty" -> {
                    showAmazingBeautyTab()
                }
            }
        }
    }

    /**
     * Picks the first tab whose text equals the fixed label. If none matches, no tab is selected,
     * but the face type is still stored and the preview still opens.
     */
    private fun showAmazingBeautyTab() {
        var beautyTab: TabLayout.Tab? = null
        for(i in 0 until binding.mainBottomLayout.tabCount){
            val tab = binding.mainBottomLayout.getTabAt(i) ?: continue
            if("美化" == tab.text){
                beautyTab = tab
                break
            }
        }
        beautyTab?.select()
        // The face type is stored before navigating, so it is already set when the preview route
        // is built.
        FaceTypeStore.select(FaceType.BACK_CHILDHOOD)
        ARouter.getInstance().build("/photo/preview").navigation()
    }

    /**
     * The drawer is locked closed against swipes, so this is how it opens. Opening also logs an
     * event and refreshes the settings data in lifecycleScope, which ties the refresh to this
     * activity's lifecycle.
     */
    fun toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            Analytics.onEvent("app_settings")
            binding.drawerLayout.openDrawer(GravityCompat.START)
            lifecycleScope.launch {
                SettingsMenuData.refresh(this@MainActivity)
            }
        }
    }

    override fun getTabLayout(): TabLayout {
        return binding.mainBottomLayout
    }

    /**
     * The tab source is recorded on every selection, even when tab is null.
     */
    override fun onTabSelected(position: Int, tab: TabItem?) {
        SourceRecorder.record(Source.TAB)
        tab?.also { item ->
            TabOptManager.instance.tabItems[item.type]?.onSelected()
            // The flag is true only for the seven listed types. For example, type 703 gives true
            // and also logs the photo-tab event below, while type 1 gives false.
            StatusBarStyle.update(
                this, item.type == 20
                        || item.type == 700
                        || item.type == 23
                        || item.type == 704
                        || item.type == 703
                        || item.type == 4
                        || item.type == 21)
            if (item.type == 703) {
                Analytics.onEvent("app_photo_tab")
            }
        }
    }

    override fun getViewPager(): ViewPager {
        return binding.mainViewpager
    }

    /**
     * Builds a new list on each call, so callers never hold the cached tabListData list itself;
     * when that is null the result is empty.
     */
    override fun getTabs(): List<TabItem> {
        return arrayListOf<TabItem>().apply {
            tabListData?.let { addAll(it) }
        }
    }

    /**
     * Drops the local receiver registered in setupViews, so broadcasts no longer reach a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(amazingBeautyReceiver)
    }

    /**
     * setIntent comes first so handleDeepLink reads the new intent's data rather than the one that
     * launched the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDeepLink()
    }

    override fun setupViews() {
        Analytics.onEvent("app_home_show")
        // A transparent status bar plus these layout flags lets content draw behind the status
        // bar; on API 28 and later it may also extend into short-edge display cutouts.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.also { params: WindowManager.LayoutParams ->
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        HomeState.firstLaunch = false
        ImageLoaderGlideModule.sImageLoaderSettings = GlideModuleDelegate()
        // Must come before every later line that touches binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        ARouter.getInstance().inject(this)
        TabStyle.colorRes = R.color.tab_text_color
        // If the dimension lookup throws, the exception is swallowed and TabStyle.textSize keeps
        // its previous value.
        runCatching {
            val typedValue = TypedValue()
            resources.getValue(R.dimen.tab_text_size, typedValue, true)
            TabStyle.textSize = typedValue.float
        }
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Keeps up to ten pages on each side of the current one alive, so switching tabs does not
        // recreate their pages.
        binding.mainViewpager.offscreenPageLimit = 10

        val tabOptManager = TabOptManager.instance
        // These registrations fill tabItems, which tabListData reads on its first access.
        tabOptManager.register(HomeTab())
        tabOptManager.register(CleanTab())
        tabOptManager.register(MineTab())
        tabOptManager.register(WallpaperTab())
        tabOptManager.register(WeatherTab())
        tabOptManager.register(VideoTab())
        tabOptManager.register(NewsTab())
        tabOptManager.register(AnswerNavItem())
        tabOptManager.register(CalendarNavItem())
        tabOptManager.register(CleanNavItem())
        tabOptManager.register(WalkNavItem())
        tabOptManager.register(WifiNavItem())
        tabOptManager.register(CameraNavItem())
        tabOptManager.register(VideoNavItem())
        tabOptManager.register(PhotoNavItem())
        tabOptManager.register(ProfileNavItem())
        tabOptManager.register(PhotoTab())
        TabPageProvider.instance.func = TabPageFunc

        // Bind the bottom tabs to the pager and follow tab config updates
        val manager = tabsManager
        // Order: the selection listener, then pager binding, then a first tab build, then config
        // updates observed with this activity as owner, and finally the manager is added as a
        // lifecycle observer of the activity.
        manager.host.getTabLayout().addOnTabSelectedListener(manager.tabSelectedListener)
        manager.host.getTabLayout().setupWithViewPager(manager.host.getViewPager())
        manager.refreshTabs()
        TabConfigRepository.instance.tabConfig()
            .observe(manager.activity, SafeObserver(TabsConfigObserver(manager)))
        manager.activity.lifecycle.addObserver(manager)

        // Also covers the launch intent, not only intents that arrive later through onNewIntent.
        handleDeepLink()
        KHReceiver(HomeKeyCallback(this)).register(this)
        val intentFilter = IntentFilter();intentFilter.addAction("m_action_amazing_beauty")
        LocalBroadcastManager.getInstance(this).registerReceiver(amazingBeautyReceiver, intentFilter)
        if(unlock) SourceRecorder.record(Source.UNLOCK)
        // ConfigObserver is attached before loadConfig starts, so it receives the loaded config.
        viewModel.configData.observe(this, ConfigObserver(this))
        ApiHosts.ensureInit()
        viewModel.loadConfig("https://config.example", false)

        val vipTitle = SpannableString(getString(R.string.vip_title))
        val vipDesc1 = SpannableString(getString(R.string.vip_desc_1))
        val vipDesc2 = SpannableString(getString(R.string.vip_desc_2))
        // Each header text gets the same two-colour gradient over its whole length; with
        // EXCLUSIVE_EXCLUSIVE, text inserted at either edge falls outside the span.
        vipTitle.setSpan(
            GradientSpan(Color.parseColor("#4C2A0F"), Color.parseColor("#B66E32")),
            0, vipTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        vipDesc1.setSpan(
            GradientSpan(Color.parseColor("#4C2A0F"), Color.parseColor("#B66E32")),
            0, vipDesc1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        vipDesc2.setSpan(
            GradientSpan(Color.parseColor("#4C2A0F"), Color.parseColor("#B66E32")),
            0, vipDesc2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.navView.visibility = View.VISIBLE
        // Header index 0: the VIP texts, settings list and header buttons below are all looked up
        // in this one view.
        val headerView = binding.navView.getHeaderView(0)
        headerView.findViewById<TextView>(R.id.vip_title).text = vipTitle
        headerView.findViewById<TextView>(R.id.desc_1).text = vipDesc1
        headerView.findViewById<TextView>(R.id.desc_2).text = vipDesc2

        // The first two rows show live values from SettingsMenuData, which toggleDrawer refreshes;
        // the two legal rows get empty LiveData, and the contact row shows the address it also
        // hands to ContactAction.
        val menuItems = listOf(
            DrawerMenuItem("Clear Cache", SettingsMenuData.cacheSize, true, DrawerMenuAction(0, this)),
            DrawerMenuItem("New version Update", SettingsMenuData.versionName, true, DrawerMenuAction(1, this)),
            DrawerMenuItem("Terms of Service", MutableLiveData<String>(), true, StaticMenuAction.TERMS_OF_SERVICE),
            DrawerMenuItem("Privacy Policy", MutableLiveData<String>(), true, StaticMenuAction.PRIVACY_POLICY),
            DrawerMenuItem("Contact us", MutableLiveData("contact@mail.example"), false,
                ContactAction(this, "contact@mail.example"))
        )
        val rv = headerView.findViewById<RecyclerView>(R.id.settings_list)
        rv.adapter = adapter
        adapter.setItems(menuItems)
        // Set after the items; this listener is shared by every row.
        adapter.itemClickListener = DrawerItemClickListener

        binding.commonToolbar.apply {
            setLeftSrc(R.drawable.toolbar_left_icon)
            setRightSrc(R.drawable.toolbar_right_icon)
            setLeftVisible(false)
            setRightVisible(true)
            // If the title-size lookup throws, neither the size nor the bold setting is applied,
            // but visibility and the listener below are still set.
            runCatching {
                val titleSize = TypedValue()
                resources.getValue(R.dimen.toolbar_title_size, titleSize, true)
                setTitleSize(titleSize.float)
                setTitleBold(false)
            }
            visibility = View.VISIBLE
            setToolbarListener(MainToolbarListener(this@MainActivity))
        }
        settingsViewModel.userState.observe(this, SettingsObserver(this))
        // The codes 0 and 1 tell the subscribe and done actions apart, and ClickHelper wraps each
        // click listener.
        ClickHelper.setOnSingleClick(headerView.findViewById<TextView>(R.id.subscribe), HeaderClickAction(0, this))
        ClickHelper.setOnSingleClick(headerView.findViewById<TextView>(R.id.done), HeaderClickAction(1, this))
        headerView.findViewById<TextView>(R.id.header_link).setOnClickListener(HeaderTextClickListener(this))
    }

    /**
     * Does nothing when the intent has no data; any URI containing "redvideo" anywhere opens the
     * red-video flow.
     */
    private fun handleDeepLink() {
        val link = intent.data?.toString() ?: return
        if(link.contains("redvideo"))
            RedVideoHandler.instance.open(this)
    }

    override fun onResumeUi() {
    }

}
