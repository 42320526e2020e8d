package com.zy.gamapp.family

/**
 * Request ids of the family calls (service "live", HttpManager.getLivePath). The ids that the
 * variant request files name (200, 206, 221, 229, 232, 237, 238, 243, 260, 264, 266, 268, 269, 276,
 * 279, 280) are theirs; the others are the ones the backend gives the same calls.
 */
object FamilyApi {
    const val CREATE_FAMILY = 200
    const val QUERY_FAMILY_PLAZA = 201
    const val UPDATE_FAMILY_SETTINGS = 208
    const val QUERY_FAMILY_PLAZA_BY_TYPE = 203
    const val QUERY_FAMILY_TASK_STATUS = 204
    const val QUERY_FAMILY_WELCOME = 205
    const val QUERY_FAMILY_MEMBERS = 206
    const val UPDATE_FAMILY_DATA = 207
    const val QUERY_FAMILY_OPERATION_RECORD = 210
    const val QUERY_FAMILY_BOTTOM_TASKS = 211
    const val QUERY_FAMILY_BANNER = 213
    const val QUERY_NEW_MEMBERS_EXAMINE = 214
    const val PUBLISH_FAMILY_RECRUIT = 216
    const val APPLY_JOIN = 217
    const val REPORT_FAMILY_ACTIVE = 218
    const val FAMILY_MEMBER_KICK_OFF = 221
    const val CHANGE_APPLY_STATUS = 222
    const val GET_GROUP_ONLINE_MEMBER_COUNT = 223
    const val QUERY_FAMILY_MANAGER_GUIDE = 224
    const val POSITION_CHANGE = 226
    const val FAMILY_TRANS_OWNER = 227
    const val QUERY_FAMILY_HEARTBEAT_RANK = 228
    const val QUERY_FAMILY_DATA = 229
    const val SEND_AIRDROP = 230
    const val GET_AIRDROP_RECORD = 231
    const val FAMILY_LOAD_ALL_MEMBERS = 232
    const val QUERY_USER_LIST_INFO = 233
    const val FAMILY_MUTE = 234
    const val ADD_FAMILY_BLACK_MEMBERS = 235
    const val FAMILY_ACCEPT_RECRUIT = 236
    const val FAMILY_INVITE_JOIN = 237
    const val QUERY_FAMILY_MANAGER_GUIDE_TASK = 238
    const val SEND_EXPERIENCE_CARD = 239
    const val QUERY_C2C_BOTTOM_TASKS = 240
    const val FAMILY_GET_REWARD = 242
    const val QUERY_FAMILY_MEMBERS_ACTIVE_STATISTICS = 243
    const val LOAD_BLACK_LIST_MEMBER = 244
    const val QUERY_TARGET_INFO = 245
    const val ENTRANCE_EFFECT_PUSH = 260
    const val QUERY_FAMILY_ONLINE_MEMBERS = 264
    const val QUERY_FAMILY_BY_ID = 251
    const val QUERY_FAMILY_RECRUIT_LAST_COUNT_PRICE = 266
    const val QUERY_FAMILY_RECRUIT_DETAIL = 268
    const val QUERY_FAMILY_RECRUIT_RECORD = 269
    const val GIVE_GIIFT_TO_NEW_COMER = 276
    const val GET_AIRDROP = 279
    const val GET_AIRDROP_DETAILS = 280
}

/** Request ids of the IM-side calls the family screens make. */
object IMApi {
    /** The users the current user chatted with most recently (family invite candidates). */
    const val GET_RECENTLY_USED_CLOSE_FRIENDS = 225

    /** The family groups among the user's recent group conversations. */
    const val GET_RECENT_CHAT_CONVERSATION = 252
}
