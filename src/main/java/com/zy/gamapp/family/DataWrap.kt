package com.zy.gamapp.family

import java.io.Serializable

/**
 * A family's statistics for one day range. Nothing in the app reads its fields yet, so none are declared.
 */
class DataWrap : Serializable
