package com.zy.gamapp.ui.mine.editInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cy.yuetian.R

/**
 * Pages of the edit-info picker (one profile field a page, in a ViewPager2): a wheel, or two
 * cascading wheels (pickerType 1, the second wheel lists cascadeData[first]). A cascade value is
 * saved as "first-second". The button steps on to the next page (onNext) while showNext, else it
 * confirms the one field (onSelected).
 */
class EditInfoPagerAdapter(
    private val items: List<EditInfoItem>,
    private val listener: StepListener
) : RecyclerView.Adapter<EditInfoPagerAdapter.PageHolder>() {

    class EditInfoItem(
        var pickerType: Int,
        var key: String,
        var title: String,
        var description: String,
        var wheelData: Array<String>,
        var cascadeData: Array<Array<String>>? = null
    ) {
        var defaultIndex: Int = 0
        var defaultSubIndex: Int = 0
        var isOptional: Boolean = true
        var showNext: Boolean = true
    }

    interface StepListener {
        fun onNext(currentStep: Int, whichInfo: String, selectStr: String, tags: List<String>)
        fun onBack(currentStep: Int)
        fun onSelected(whichInfo: String, selectStr: String, tags: List<String>)
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_info_title)!!
        val desc: TextView = view.findViewById(R.id.tv_info_desc)!!
        val first: NumberPicker = view.findViewById(R.id.np_info_first)!!
        val second: NumberPicker = view.findViewById(R.id.np_info_second)!!
        val back: TextView = view.findViewById(R.id.tv_info_back)!!
        val confirm: TextView = view.findViewById(R.id.tv_info_confirm)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_edit_info_page, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.desc.text = item.description
        fill(holder.first, item.wheelData, item.defaultIndex)
        val cascade = item.cascadeData
        if (item.pickerType == 1 && cascade != null) {
            holder.second.visibility = View.VISIBLE
            fill(holder.second, cascade[holder.first.value], item.defaultSubIndex)
            holder.first.setOnValueChangedListener { _, _, newVal -> fill(holder.second, cascade[newVal], 0) }
        } else {
            holder.second.visibility = View.GONE
            holder.first.setOnValueChangedListener(null)
        }
        holder.back.visibility = if (item.showNext && position > 0) View.VISIBLE else View.GONE
        holder.back.setOnClickListener { listener.onBack(holder.bindingAdapterPosition) }
        holder.confirm.text = if (item.showNext && position < items.size - 1) "下一步" else "确定"
        holder.confirm.setOnClickListener {
            val tags = mutableListOf(item.wheelData[holder.first.value])
            if (holder.second.visibility == View.VISIBLE && cascade != null) {
                tags.add(cascade[holder.first.value][holder.second.value])
            }
            val value = tags.joinToString("-")
            // The chosen entries become the defaults, so going back shows them again.
            item.defaultIndex = holder.first.value
            item.defaultSubIndex = if (tags.size > 1) holder.second.value else 0
            if (item.showNext) {
                listener.onNext(holder.bindingAdapterPosition, item.key, value, tags)
            } else {
                listener.onSelected(item.key, value, tags)
            }
        }
    }

    private fun fill(picker: NumberPicker, data: Array<String>, index: Int) {
        // Shrinking the range before swapping the labels keeps NumberPicker from indexing past the
        // new array; an index of -1 (value not in the list) selects the first entry.
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = maxOf(0, data.size - 1)
        picker.displayedValues = if (data.isEmpty()) arrayOf("") else data
        picker.wrapSelectorWheel = false
        picker.value = index.coerceIn(0, picker.maxValue)
    }
}
