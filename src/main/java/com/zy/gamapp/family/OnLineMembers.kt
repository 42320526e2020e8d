package com.zy.gamapp.family

import java.io.Serializable

/**
 * The family's members who are online now. Nothing in the app reads its fields yet, so none are declared.
 */
class OnLineMembers : Serializable
