/*
 * Runs the profile tab end to end from the real home screen, against a local user service started
 * for each test. It covers phone login with an SMS code, the login input rules, the about page,
 * logout and account deletion. Robolectric only records the pages the profile tab starts, so open
 * and container build each started container activity from its intent by hand. UserManager holds
 * the signed-in user across tests, so it is cleared after each test before the service stops. The
 * service answers asynchronously, so checks that depend on it go through await.
 */
package com.mc.cpyr.amazing.profile

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.MainActivity
import app.main.R
import app.main.awaitStarted
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.amazing.profile.manager.UserManager
import com.mc.cpyr.amazing.profile.view.ProfileFragment
import container.core.base.BaseContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.user.UserServer
import java.time.Duration

/** The profile tab's jobs, from the home screen as the program starts it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val phone = "13800138000"
    private lateinit var server: UserServer

    @Before
    fun startService() {
        server = UserServer().start()
        // The user host points at this test's service and the config host at a loopback port, both
        // set before the home screen starts.
        System.setProperty("api.hosts", "user.app.example=${server.url},config.example=http://127.0.0.1:1")
    }

    @After
    fun stopService() {
        // Clears the user singleton first, so no sign-in from this test carries into the next one.
        UserManager.clear()
        server.stop()
    }

    @Test
    fun theProfileTabLogsInByPhoneAndSmsCode() {
        val home = startHome()
        assertEquals("未登录", text(home, R.id.name))
        val login = open(home, R.id.login, "/profile/fm/login_phone")
        type(login, R.id.mobile, phone)
        login.findViewById<View>(R.id.get_code).performClick()
        await { server.issuedCode(phone) != null && toast() == "验证码已发送" }
        assertEquals("重新发送(60s)", login.findViewById<TextView>(R.id.get_code).text.toString())
        assertFalse(login.findViewById<View>(R.id.get_code).isEnabled)
        // The code typed is the one the service recorded, so the test needs no fixed code.
        type(login, R.id.code, server.issuedCode(phone)!!)
        login.findViewById<CheckBox>(R.id.agree).isChecked = true
        login.findViewById<View>(R.id.next).performClick()
        await { login.isFinishing }
        assertEquals("登录成功", toast())
        assertEquals(phone, text(home, R.id.name))
        assertEquals(View.GONE, view(home, R.id.login).visibility)
        assertEquals(View.VISIBLE, view(home, R.id.logout).visibility)
        // The token kept by UserManager must name a live session on the service.
        assertTrue(server.hasSession(UserManager.token!!))
        // the service grants no VIP
        assertEquals(0, UserManager.userInfo.value!!.vipmember)
    }

    @Test
    fun loginRulesAndErrors() {
        val login = open(startHome(), R.id.login, "/profile/fm/login_phone")
        val next = login.findViewById<View>(R.id.next)
        // an empty phone number gets no code
        login.findViewById<View>(R.id.get_code).performClick()
        // A tap disables the button even with an empty number, yet no code is issued for the empty
        // string and no sent toast appears. The extra idle gives a late request time to show up.
        await { !login.findViewById<View>(R.id.get_code).isEnabled }
        idle()
        assertNull(server.issuedCode(""))
        assertFalse(toast() == "验证码已发送")
        // the button waits for an 11-digit number and a 6-digit code
        type(login, R.id.mobile, phone)
        // Worked case: an 11-digit number with the 5-digit 12345 leaves next disabled, and one
        // more digit enables it.
        type(login, R.id.code, "12345")
        assertFalse(next.isEnabled)
        type(login, R.id.code, "123456")
        assertTrue(next.isEnabled)
        // no login before the agreement is ticked
        next.performClick()
        assertEquals("请勾选同意隐私协议", toast())
        // a code the service did not issue is refused
        login.findViewById<CheckBox>(R.id.agree).isChecked = true
        Thread.sleep(600)
        next.performClick()
        // No code was requested for this number, so even a well-formed code is refused with the
        // ask-first toast, and no user or account appears.
        await { toast() == "请先获取验证码" }
        assertFalse(login.isFinishing)
        assertNull(UserManager.userInfo.value)
        assertFalse(server.hasAccount(phone))
    }

    @Test
    fun aWrongCodeIsRefused() {
        val login = open(startHome(), R.id.login, "/profile/fm/login_phone")
        type(login, R.id.mobile, phone)
        login.findViewById<View>(R.id.get_code).performClick()
        await { server.issuedCode(phone) != null }
        // Picks a six-digit code that is sure to differ from the issued one: 000000, or 111111 if
        // 000000 was the code issued.
        type(login, R.id.code, if (server.issuedCode(phone) == "000000") "111111" else "000000")
        login.findViewById<CheckBox>(R.id.agree).isChecked = true
        login.findViewById<View>(R.id.next).performClick()
        await { toast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertNull(UserManager.userInfo.value)
    }

    @Test
    fun theAboutPageShowsTheVersionAndItsLinks() {
        val home = startHome()
        val about = open(home, R.id.about, "/profile/fm/about_face_fun")
        val list = about.findViewById<RecyclerView>(R.id.list)
        // The rows are read from the list's laid-out children, in order: version, user agreement,
        // privacy policy.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("当前版本", "用户协议", "隐私政策"), rows.map { it.findViewById<TextView>(R.id.opt_name).text.toString() })
        assertEquals("v1.0.0", rows[0].findViewById<TextView>(R.id.opt_subtitle).text.toString())
        assertEquals("QQ: 1234567890", about.findViewById<TextView>(R.id.contact_value).text.toString())

        rows[0].performClick()
        // The version row's store link is read from the activity's shadow. The privacy row's
        // intent is read from the application's shadow, because that link is started from the
        // application.
        assertTrue(shadowOf(about).nextStartedActivity.dataString!!.startsWith("https://play.google.com/store/apps/details"))
        rows[2].performClick()
        assertEquals(Uri.parse("https://www.app.example/privacy"), shadowOf(about.application).nextStartedActivity.data)
        about.findViewById<View>(R.id.contact_layout).performLongClick()
        // A long press on the contact copies only the number, without the QQ label.
        val clip = (about.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("1234567890", clip.getItemAt(0).text.toString())
        about.findViewById<View>(R.id.toolbar_left).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun logoutEndsTheSession() {
        val home = startHome()
        logIn(home)
        val token = UserManager.token!!
        view(home, R.id.logout).performClick()
        idle()
        assertEquals("未登录", text(home, R.id.name))
        assertEquals(View.GONE, view(home, R.id.delete_account).visibility)
        // The screen resets at once, while the end of the session on the service has to be
        // awaited.
        await { !server.hasSession(token) }
        // signed out, the delete page closes at once
        ARouter.getInstance().build("/open/activity/container").withString("fragment:path", "/profile/fm/delete").navigation(home)
        assertTrue(container(awaitStarted(home)).isFinishing)
    }

    @Test
    fun deletingTheAccountRemovesItAndSignsOut() {
        val home = startHome()
        logIn(home)
        val page = open(home, R.id.delete_account, "/profile/fm/delete")
        val delete = page.findViewById<View>(R.id.delete)
        delete.performClick()
        assertEquals("请先阅读并确认以上信息", toast())
        assertTrue(server.hasAccount(phone))

        // Tapping the whole confirm row ticks its checkbox.
        page.findViewById<View>(R.id.confirm_layout).performClick()
        assertTrue(page.findViewById<CheckBox>(R.id.checkbox).isChecked)
        Thread.sleep(600)
        delete.performClick()
        // Deletion removes the account on the service, closes the page and signs out locally,
        // which clears the token.
        await { !server.hasAccount(phone) }
        assertTrue(page.isFinishing)
        assertEquals("未登录", text(home, R.id.name))
        assertNull(UserManager.token)
    }

    private fun startHome(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = home.binding.mainBottomLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "我的" }.select()
        idle()
        return home
    }

    private fun logIn(home: MainActivity) {
        val login = open(home, R.id.login, "/profile/fm/login_phone")
        type(login, R.id.mobile, phone)
        login.findViewById<View>(R.id.get_code).performClick()
        await { server.issuedCode(phone) != null }
        type(login, R.id.code, server.issuedCode(phone)!!)
        login.findViewById<CheckBox>(R.id.agree).isChecked = true
        login.findViewById<View>(R.id.next).performClick()
        await { login.isFinishing }
    }

    private fun profile(home: MainActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().requireView()

    private fun view(home: MainActivity, id: Int): View = profile(home).findViewById(id)

    private fun text(home: MainActivity, id: Int) = (view(home, id) as TextView).text.toString()

    /** Taps a row of the profile page and starts the page it opens, as the container does. */
    private fun open(home: MainActivity, id: Int, path: String): BaseContainerActivity {
        view(home, id).performClick()
        // Robolectric records the started intent instead of launching it, and that intent must
        // name the expected page path.
        val intent = awaitStarted(home)
        assertEquals(path, intent.getStringExtra("fragment:path"))
        return container(intent)
    }

    private fun container(intent: Intent) =
        Robolectric.buildActivity(BaseContainerActivity::class.java, intent).setup().get().also { idle() }

    private fun type(page: BaseContainerActivity, id: Int, text: String) = page.findViewById<TextView>(id).setText(text)

    /**
     * Gives null when no toast was shown or its view is not a TextView. Only the latest toast is
     * read, so a newer toast hides an older one.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun await(condition: () -> Boolean) {
        // Runs up to 250 rounds of 100 ms looper time and 20 ms real sleep, so it waits about 5 s
        // of real time before giving up.
        repeat(250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
