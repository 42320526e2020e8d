package com.zy.gamapp.network.model

import java.io.Serializable

/**
 * The payload type of a reply whose data the caller does not read; only the envelope counts.
 */
class Empty : Serializable
