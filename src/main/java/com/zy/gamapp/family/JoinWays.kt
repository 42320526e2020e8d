package com.zy.gamapp.family

import java.io.Serializable

/**
 * The answer to applying to join a family. Nothing in the app reads its fields yet, so none are declared.
 */
class JoinWays : Serializable
