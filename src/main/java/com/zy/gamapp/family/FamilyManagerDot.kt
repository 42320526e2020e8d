package com.zy.gamapp.family

import java.io.Serializable

/**
 * Which tabs of the family manager page have something new. Nothing in the app reads its fields yet, so none are declared.
 */
class FamilyManagerDot : Serializable
