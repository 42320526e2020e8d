/*
 * Bottom popup that picks a birth date for an age between 18 and 80. onCreate binds the layout and
 * sets the tips, then initPicker derives the allowed date range from today. It clamps the preset
 * initYear/initMonth/initDay into that range and embeds a TimePickerView. Each picker change
 * updates selectedDate and the age and zodiac labels. Save formats selectedDate and hands it to
 * the function set through setListener.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import util.DateUtil
import picker.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.cy.yuetian.R
import com.zy.gamlib.base.ktx.launchIfAlive
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.zy.gamapp.databinding.NewDialogDatePicker1Binding
import com.zy.gamapp.pickerview.widget.PickerView
import com.zy.gamapp.utils.DateUtils
import java.util.Date
import java.util.GregorianCalendar

class BirthDayPickerDialog(context: Context) : BottomPopupView(context) {
    fun showTips() {
        binding.tvMainTips.text = "你的生日是？"
        binding.tvSubTips.text = "真实填写有助于精准匹配喔~"
    }

    // ViewBinding 初始化
    private lateinit var binding: NewDialogDatePicker1Binding
    /**
     * Holds the current choice: it starts at the validated initial date, changes on every picker
     * callback and is read on save.
     */
    private var selectedDate: Date? = null
    /**
     * Must be set through setListener before save is tapped, or the lateinit access throws.
     */
    private lateinit var listener: (String) -> Unit

    // 有效年龄范围（18-80岁）
    private val maxAge = 80          // 最大年龄
    /**
     * In initPicker, maxAge fixes the earliest birth date and minAge the latest.
     */
    private val minAge = 18         // 最小年龄

    /**
     * Preset birth date read once by initPicker during onCreate, so it must be set before the
     * popup is created. Zero means no year.
     */
    var initYear: Int = 0
    var initMonth: Int = 1
    var initDay: Int = 1

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.new_dialog_date_picker1

    override fun onCreate() {
        super.onCreate()
        binding = NewDialogDatePicker1Binding.bind(popupImplView)
        showTips()
        // 初始化日期选择器
        initPicker()
        // 点击保存：返回 yyyy-MM-dd
        binding.tvSave.setOnClickListener {
            // initPicker always assigns selectedDate, so null here can only come from the picker
            // callback.
            if (selectedDate == null) {
                Toast.makeText(context,"请先选择出生日期~",Toast.LENGTH_SHORT).show()
            }else{
                val dateStr = DateUtils.formatMillisAs(selectedDate!!.time, "yyyy-MM-dd")
                listener(dateStr)
                dismiss()
            }


        }
    }

    fun initPicker() {
        val curCal: GregorianCalendar =
            GregorianCalendar.getInstance() as GregorianCalendar
        val year: Int = curCal.get(GregorianCalendar.YEAR)
        // Calendar months are zero-based; adding 1 matches the 1-based months used in the date
        // strings below.
        val month: Int = curCal.get(GregorianCalendar.MONTH) + 1
        val day: Int = curCal.get(GregorianCalendar.DAY_OF_MONTH)

        // With current year Y, birth years run from Y-80 to Y-18.
        val maxYear = year - minAge
        val minYear = year - maxAge

        // 若无初始年份，默认为当前年份往前30年
        if (initYear == 0) {
            // A year 30 years back falls between the age limits.
            initYear = year - 30
        }
        // 确保初始日期有效（避免2月30日等无效日期）
        val daysInMonth = DateUtil.getDaysInMonth(initYear, initMonth)
        // Clamps to the month's last day, e.g. initMonth 4 with initDay 31 becomes 30.
        if (initDay > daysInMonth) {
            initDay = daysInMonth
        }

        // 转换为 Date 类型（用于选择器当前值）
        val currentDate =
            TimeUtils.string2Date("${initYear}-${initMonth}-${initDay}", "yyyy-MM-dd")

        // 最小有效日期（当前日期往前推 maxAge 年，即${minYear}年当天）
        val maxAgeDaysInMonth = DateUtil.getDaysInMonth(minYear, month)
        // Today's day may not exist in that month of minYear, e.g. the 29th of February in a
        // non-leap year, so it is clamped to the month's length. maxDate below follows the same
        // rule.
        val adjustedMinDay = if (maxAgeDaysInMonth > day) day else maxAgeDaysInMonth
        val minDate = TimeUtils.string2Date("${minYear}-${month}-${adjustedMinDay}", "yyyy-MM-dd")

        // 最大有效日期（当前日期往前推 minAge 年，即${maxYear}年当天）
        val minAgeDaysInMonth = DateUtil.getDaysInMonth(maxYear, month)
        val adjustedMaxDay = if (minAgeDaysInMonth > day) day else minAgeDaysInMonth
        val maxDate = TimeUtils.string2Date("${maxYear}-${month}-${adjustedMaxDay}", "yyyy-MM-dd")

        // 若初始日期超出有效范围，设为当前年份往前30年的1月1日
        val validCurrentDate = if (currentDate.time < minDate.time || currentDate.time > maxDate.time) {
            // The fallback is not checked again. January 1st of the year 30 years back gives an
            // age of 29 or 30, which lies inside the range.
            TimeUtils.string2Date("${year - 30}-1-1", "yyyy-MM-dd")
        } else {
            currentDate
        }


        // 初始化已选日期（同步年龄/星座）
        selectedDate = validCurrentDate
        // Fills the labels for the initial value before the user scrolls.
        updateAgeAndZodiac(validCurrentDate)

        // 时间选择回调：记录所选日期并更新年龄/星座
        val listener: TimePickerView.TimePickerListener =
            TimePickerView.TimePickerListener { pickerView, date ->
                selectedDate = date
                updateAgeAndZodiac(date)
            }

        // 构建选择器
        val timePickerBuilder =
            TimePickerView.TimePickerBuilder(
                context,
                7,
                listener
            )
        val pickerView = timePickerBuilder.setDialog(null)
            .setDateRange(
                minDate.time,
                maxDate.time
            ) // 有效日期范围
            .setSelectedDate(
                validCurrentDate.time
            ) // 初始选中日期
            .setPickerConfig { pickerView, layoutParams ->
                configurePicker(pickerView, layoutParams)
            }
            .create()
            .getRootLayout()
        pickerView.setBackgroundColor(Color.TRANSPARENT)// 透明背景
        binding.llPickerView.addView(pickerView)
    }

    /**
     * 配置Picker
     *
     * @param pickerView
     * @param layoutParams
     */
    private fun configurePicker(pickerView: PickerView, layoutParams: LinearLayout.LayoutParams) {
        // 调整可见项数量
        pickerView.setVisibleItemCount(7)
        pickerView.setShadowsColors(intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT))
    }

    fun updateAgeAndZodiac(date: Date?) {
        launchIfAlive {
            // Null clears both labels and hides the separator.
            if (date == null) {
                binding.tvZodiac.text = ""
                binding.tvAge.text = ""
                binding.tvSeparator.visibility = View.GONE // 隐藏分隔符
            } else {
                // 获取星座
                val zodiac = TimeUtils.getZodiac(date.time)
                binding.tvZodiac.text = zodiac

                // 计算并显示年龄
                val age = DateTimeUtil.getAgeByBirthDay(date)
                // The age is computed from the birth date and shown with the 岁 suffix, e.g. 25
                // shows as 25岁.
                binding.tvAge.text = "${age}岁"

                // 有内容时显示分隔符
                binding.tvSeparator.visibility = View.VISIBLE
            }
        }
    }




}
