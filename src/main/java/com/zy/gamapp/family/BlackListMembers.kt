package com.zy.gamapp.family

import java.io.Serializable

/**
 * A page of the family's blacklist. Nothing in the app reads its fields yet, so none are declared.
 */
class BlackListMembers : Serializable
