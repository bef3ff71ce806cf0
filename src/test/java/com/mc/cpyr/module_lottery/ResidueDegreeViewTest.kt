/*
 * Builds the lottery counter view once from an attribute set and once from none. It checks the
 * shown count, that the switch state follows the auto attribute, and that the switch listener gets
 * the new checked state on a tap.
 */
package com.mc.cpyr.module_lottery

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResidueDegreeViewTest {

    @Test
    fun theCounterShowsItsAttributesAndReportsTheSwitch() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The attributes set the count to 7 and the auto flag to false, so the text reads 7 and
        // the switch starts off.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.exchange_lottery_num, "7").addAttribute(R.attr.isAuto, "false").build()
        val view = ResidueDegreeView(activity, attrs)
        val text = view.findViewById<TextView>(R.id.residue_degree_tv)
        val switch = view.findViewById<SwitchCompat>(R.id.residue_degree_sv)
        assertEquals("剩余抽奖次数：7", text.text.toString())
        assertFalse(switch.isChecked)
        var auto: Boolean? = null
        view.setSwitchListener { _, checked -> auto = checked }
        // A tap on the unchecked switch turns it on, and the listener receives true.
        switch.performClick()
        assertEquals(true, auto)
        // a negative count keeps the last one shown
        view.setAutoNum(-1)
        assertEquals("剩余抽奖次数：7", text.text.toString())
        // without attributes: 50, automatic
        val plain = ResidueDegreeView(activity, null)
        assertEquals("剩余抽奖次数：50", plain.findViewById<TextView>(R.id.residue_degree_tv).text.toString())
        assertTrue(plain.findViewById<SwitchCompat>(R.id.residue_degree_sv).isChecked)
    }
}
