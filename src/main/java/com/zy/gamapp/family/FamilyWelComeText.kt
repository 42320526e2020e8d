package com.zy.gamapp.family

/**
 * Ready-made texts for a family greeting of one type.
 */
data class FamilyWelComeText(
    val texts: List<String>
)
