package com.zy.gamapp.family

import java.io.Serializable

/**
 * A family recruitment offer (price, count, description) as the recruit requests return it. Nothing in the app reads its fields yet, so none are declared.
 */
class FamilyRecruit : Serializable
