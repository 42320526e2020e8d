/*
 * RecyclerView adapter that shows one image per VipPrivilege. Each row inflates item_vip_page and
 * loads the privilege's mainUrl into its ImageView through GlideImageLoader, using the item view's
 * context. setData replaces the list reference without notifying the adapter.
 */
package app.vip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cy.yuetian.R
import com.zy.gamapp.model.responseBean.VipResponse
import com.zy.gamapp.utils.GlideImageLoader

class VipPrivilegeAdapter : RecyclerView.Adapter<VipPrivilegeAdapter.ViewHolder>() {

    private var privilegeList: List<VipResponse.VipPrivilege> = emptyList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_vip_page, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val privilege = privilegeList[position]
        // Runs on every bind, so a recycled holder is reloaded with the URL for its new position.
        GlideImageLoader.loadWithContext(holder.itemView.context, holder.icon, privilege.mainUrl)
    }

    override fun getItemCount(): Int = privilegeList.size

    fun setData(data: List<VipResponse.VipPrivilege>) {
        this.privilegeList = data
    }
}
