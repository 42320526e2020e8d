/*
 * Holds one home tab's code, numeric id and remake text.
 */
package com.zy.gamapp.family

data class HomeTab(val code:String,val id:Int,val remake:String)
