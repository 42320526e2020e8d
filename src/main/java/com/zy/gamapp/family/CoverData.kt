/*
 * Wraps a mutable list of cover items as one data class value.
 */
package com.zy.gamapp.family

data class CoverData(val list:ArrayList<CoverItem>)
