/*
 * Data class holding a list of HomeTopBean values, one per pager.
 */
package com.zy.gamapp.model

data class HomePageData(val pagers: ArrayList<HomeTopBean>)
