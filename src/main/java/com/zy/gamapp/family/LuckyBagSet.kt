package com.zy.gamapp.family

import java.io.Serializable

/**
 * The lucky bags the user can send in a chat. Nothing in the app reads its fields yet, so none are declared.
 */
class LuckyBagSet : Serializable
