package com.zy.gamapp.family

import java.io.Serializable

/**
 * The family's operation log since a given time. Nothing in the app reads its fields yet, so none are declared.
 */
class FamilyOperationRecords : Serializable
