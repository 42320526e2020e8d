/*
 * RecyclerView adapter that renders privileges as comparison-table rows, each showing the
 * privilege name, its non-VIP entitlement and its VIP entitlement. Each row inflates item_vip_form
 * and fills its texts from one VipPrivilege. Background drawables alternate by position parity,
 * and the last row gets bottom-corner variants. setData only swaps the list reference, so the list
 * is redrawn only when the caller issues a notify call.
 */
package app.vip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cy.yuetian.R
import com.zy.gamapp.model.responseBean.VipResponse

class VipFormAdapter : RecyclerView.Adapter<VipFormAdapter.ViewHolder>() {

    private var privilegeList: List<VipResponse.VipPrivilege> = emptyList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each !! throws when the holder is built if item_vip_form lacks that id.
        val container = itemView.findViewById<ConstraintLayout>(R.id.clForm)!!
        val leftBackground = itemView.findViewById<View>(R.id.bg1)!!
        val rightBackground = itemView.findViewById<View>(R.id.bg2)!!
        val typeText = itemView.findViewById<TextView>(R.id.tvType)!!
        val noVipText = itemView.findViewById<TextView>(R.id.tvNoVipDes)!!
        val haveVipText = itemView.findViewById<TextView>(R.id.tvHaveVipDes)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vip_form, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val privilege = privilegeList[position]
        holder.typeText.text = privilege.name
        // Only the exact text "false" becomes "X"; any other value, such as "10 times", is shown
        // as it is.
        if (privilege.noVipEquity == "false") {
            holder.noVipText.text = "X"
        } else {
            holder.noVipText.text = privilege.noVipEquity
        }
        // Only the exact text "true" becomes a check mark; other text is shown verbatim.
        if (privilege.vipEquity == "true") {
            holder.haveVipText.text = "√"
        } else {
            holder.haveVipText.text = privilege.vipEquity
        }

        // Parity picks the stripe pair: even rows use vip_1/vip_4 and odd rows vip_0/vip_3. The
        // last row takes the *_bottom_corner drawables instead. With 5 items, position 4 is both
        // even and last, so it gets shape_vip_1_left_bottom_corner and
        // shape_vip4_right_bottom_corner.
        if (position % 2 == 0) {
            if (position == itemCount - 1) {
                holder.leftBackground.setBackgroundResource(R.drawable.shape_vip_1_left_bottom_corner)
                holder.rightBackground.setBackgroundResource(R.drawable.shape_vip4_right_bottom_corner)
            } else {
                // 偶数位置
                holder.leftBackground.setBackgroundResource(R.drawable.shape_vip_1)
                holder.rightBackground.setBackgroundResource(R.drawable.shape_vip_4)
            }
        } else {
            if (position == itemCount - 1) {
                holder.leftBackground.setBackgroundResource(R.drawable.shape_vip_0_left_bottom_corner)
                holder.rightBackground.setBackgroundResource(R.drawable.shape_vip3_right_bottom_corner)
            } else {
                // 奇数位置
                holder.leftBackground.setBackgroundResource(R.drawable.shape_vip_0)
                holder.rightBackground.setBackgroundResource(R.drawable.shape_vip_3)
            }
        }
    }

    override fun getItemCount(): Int = privilegeList.size

    fun setData(data: List<VipResponse.VipPrivilege>) {
        this.privilegeList = data
    }
}
