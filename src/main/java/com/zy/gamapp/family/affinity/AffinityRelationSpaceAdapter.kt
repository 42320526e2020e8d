/*
 * Feeds a two-page ViewPager2. Page 0 is an AffinityTaskFragment built from all the constructor
 * values, with the click callback handed over through setClick. Every other position is an
 * AffinityMemoryRecordFragment that receives only the relation ID.
 */
package com.zy.gamapp.family.affinity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AffinityRelationSpaceAdapter(
    activity: FragmentActivity,
    val relationId: Long,
    val headLeftUrl: String,
    val headRightUrl: String,
    val fromUserId:Long, val toUserId:Long, val click: (() -> Unit)
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 ->  AffinityTaskFragment.newInstance(relationId,headLeftUrl,headRightUrl,fromUserId,toUserId).apply {
                setClick(click)
            }

            else -> AffinityMemoryRecordFragment.newInstance(relationId)

        }
    }
}
