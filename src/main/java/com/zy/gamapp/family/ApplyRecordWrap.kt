package com.zy.gamapp.family

import java.io.Serializable

/**
 * A page of applications to join the family, for review. Nothing in the app reads its fields yet, so none are declared.
 */
class ApplyRecordWrap : Serializable
