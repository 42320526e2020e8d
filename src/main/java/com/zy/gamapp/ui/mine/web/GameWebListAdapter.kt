/*
 * Shows mini-game configs as cards with a name, a description, and a rounded icon and background.
 * setList copies the given list into the adapter's own list and redraws everything. Each bound
 * card sends its item to the click callback passed in at construction, through a throttled click
 * listener.
 */
package com.zy.gamapp.ui.mine.web

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cy.yuetian.R
import com.zy.gamapp.model.responseBean.FamilyMiniGameConf
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.ktx.setThrottleClickListener

class GameWebListAdapter(private val clickListener: (FamilyMiniGameConf) -> Unit) : RecyclerView.Adapter<GameWebListAdapter.GameItemViewHolder>() {

    /**
     * Owned by the adapter and changed only by setList; the caller's list is copied, not kept.
     */
    private val gameList = mutableListOf<FamilyMiniGameConf>();

    class GameItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout without these ids fail as soon as the holder is built, rather than
         * later during binding.
         */
        val ivGameBackground: ImageView = itemView.findViewById(R.id.ivGameBackground)!!
        val ivGameIcon: ImageView = itemView.findViewById(R.id.ivGameIcon)!!
        val tvGameName: TextView = itemView.findViewById(R.id.tvGameName)!!
        val tvGameDescription: TextView = itemView.findViewById(R.id.tvGameDescription)!!
    }

    override fun onBindViewHolder(holder: GameItemViewHolder, position: Int) {
        val item = gameList[position]
        holder.tvGameName.text = item.name
        holder.tvGameDescription.text = item.description
        GlideImageLoader.loadRoundedAll(holder.itemView.context, item.iconUrl, holder.ivGameIcon, 12)
        GlideImageLoader.loadRoundedAll(holder.itemView.context, item.bgUrl, holder.ivGameBackground, 12)
        // Set again on every bind, so a recycled view always reports the item it currently shows.
        holder.itemView.setThrottleClickListener {
            clickListener(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameItemViewHolder {
        val binding = LayoutInflater.from(parent.context).inflate(R.layout.item_web_game, parent, false)
        return GameItemViewHolder(binding)
    }

    fun setList(list: List<FamilyMiniGameConf>) {
        gameList.clear()
        gameList.addAll(list)
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return gameList.size
    }

}
