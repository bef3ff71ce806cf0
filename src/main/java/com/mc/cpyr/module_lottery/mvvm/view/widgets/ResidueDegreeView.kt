/*
 * A constraint layout that inflates a switch and a text view, reads a starting count and switch
 * state from XML attributes (50 and true when absent), and pushes both into the views through the
 * same setters callers use later. Callers hear about switch changes through setSwitchListener.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.module_lottery.R

/**
 * 可以进行自动抽样兑换的自定义组件
 */
class ResidueDegreeView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0) {
    private var autoNum = 50
    private var autoLottery = true
    private val switchView: SwitchCompat
    private val degreeText: AppCompatTextView

    init {
        val view = View.inflate(context, R.layout.lottery_view_residue_degree, this)
        val array = context.obtainStyledAttributes(set, R.styleable.ResidueDegreeView)

        autoNum = array.getInt(R.styleable.ResidueDegreeView_exchange_lottery_num, 50)
        autoLottery = array.getBoolean(R.styleable.ResidueDegreeView_isAuto, true)

        // Recycled only after both values are copied into fields; reading the array after this is
        // not allowed.
        array.recycle()

        switchView = view.findViewById(R.id.residue_degree_sv)
        degreeText = view.findViewById(R.id.residue_degree_tv)

        // Routing the starting values through the setters keeps the display rules the same as for
        // later calls.
        setAutoNum(autoNum)
        setAutoLottery(autoLottery)
    }

    fun setAutoLottery(autoLottery: Boolean) {
        this.autoLottery = autoLottery
        switchView.isChecked = autoLottery
    }

    fun setAutoNum(autoNum: Int) {
        // A negative count is still stored, but the text keeps whatever it showed before.
        this.autoNum = autoNum
        // 当自动兑换次数有效时才展示在控件上
        if (autoNum >= 0) {
            degreeText.text = "剩余抽奖次数：$autoNum"
        }
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchView.setOnCheckedChangeListener(listener)
    }
}
