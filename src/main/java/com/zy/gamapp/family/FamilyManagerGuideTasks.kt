package com.zy.gamapp.family

import java.io.Serializable

/**
 * The family manager's guide tasks and the members' activity statistics. Nothing in the app reads its fields yet, so none are declared.
 */
class FamilyManagerGuideTasks : Serializable
