/*
 * Lays out gift-bag entries from a fixed list in a grid-style RecyclerView. Each cell's margins
 * depend on the list size and the compactLayout flag. spanCount maps the item count to items per
 * row, and the compact layout uses it to leave the first row without a top margin.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.cy.yuetian.R
import com.zy.gamapp.model.responseBean.RechargeResponse
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.ktx.dpToPx

class GiftBagAdapter2(

    val gifts: List<RechargeResponse.GiftBagMember>,
    val compactLayout: Boolean
) :
    RecyclerView.Adapter<GiftBagAdapter2.GiftBagViewHolder>() {

    /**
     * Every cell uses one layout; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftBagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.dialog_first_recharge_rv_item, parent, false
        )
        return GiftBagViewHolder(view)
    }

    override fun onBindViewHolder(holder: GiftBagViewHolder, position: Int) {

        // Compact mode wins over the size-specific cases; only this branch forces the height to
        // WRAP_CONTENT.
        if(compactLayout) {
            holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // With 6 gifts, spanCount is 3, so positions 0 to 2 get no top margin and position
                // 3 onward gets 4dp.
                topMargin = if(position >= spanCount) 4.dpToPx() else 0
                marginStart = edgeMargin
                marginEnd = edgeMargin
            }
        } else if(gifts.size == 8) {
            holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 15.dpToPx()
                marginStart = 4.dpToPx()
                marginEnd = 4.dpToPx()
            }
        } else if(gifts.size == 4) {
            holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 4.dpToPx()
                marginStart = 12.dpToPx()
                marginEnd = 12.dpToPx()
            }
        } else {
            holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 4.dpToPx()
                marginStart = 4.dpToPx()
                marginEnd = 4.dpToPx()
            }
        }

        val gift = gifts[position]
        GlideImageLoader.loadRoundedRes(
            holder.itemView.context,
            gift.bg,
            holder.giftBgView,
            10.dpToPx()
        )
        GlideImageLoader.loadWithManager(holder.itemView.context, holder.giftLabelView, gift.label)
        GlideImageLoader.loadWithManager(holder.itemView.context, holder.ivGiftIcon, gift.imgUrl)
        holder.countView.text = gift.numUnit
        // With title "Rose" and num "3", the name reads "Rosex3"; a null or empty num shows the
        // title alone.
        holder.nameView.text = if (gift.num.isNullOrEmpty()) gift.title else gift.title + "x" + gift.num
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    /**
     * Side margin for compact cells, which is 2dp for 8 gifts and 4dp otherwise.
     */
    val edgeMargin: Int
        get() = if(gifts.size == 8) 2.dpToPx() else 4.dpToPx()

    /**
     * Items per row keyed by list size; sizes not listed here, including 0, 2 and 4, give 2.
     */
    val spanCount: Int
        get() = when(gifts.size) {
            6 -> 3
            8 -> 4
            5 -> 3
            3 -> 3
            7 -> 4
            1 -> 1
            else -> 2
        }


    /**
     * Looks up every child view once at creation; !! throws if the inflated layout lacks any of
     * these ids.
     */
    inner class GiftBagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val giftBgView: ImageView = itemView.findViewById<ImageView>(R.id.ivGiftBg)!!
        val giftLabelView: ImageView = itemView.findViewById<ImageView>(R.id.tvGiftLabel)!!
        val ivGiftIcon: ImageView = itemView.findViewById<ImageView>(R.id.ivGiftIcon)!!
        val countView: TextView = itemView.findViewById<TextView>(R.id.tvCount)!!
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tvName)!!
    }
}
