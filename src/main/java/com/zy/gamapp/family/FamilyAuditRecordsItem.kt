package com.zy.gamapp.family

import java.io.Serializable

/**
 * One of the user's pending applications to a family. Nothing in the app reads its fields yet, so none are declared.
 */
class FamilyAuditRecordsItem : Serializable
