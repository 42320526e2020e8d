package com.zy.gamapp.family

import java.io.Serializable

/**
 * The current user's membership details in the family. Nothing in the app reads its fields yet, so none are declared.
 */
class MemberForm : Serializable
