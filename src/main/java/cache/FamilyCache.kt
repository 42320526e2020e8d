package cache

import com.zy.gamapp.family.Family
import com.zy.gamapp.family.FamilyWrap

/**
 * The signed-in user's family as last loaded: the family loads (FamilyViewModel, LoadMyFamily,
 * FetchMyFamily*) set it, and chat, share dialogs, daily tasks and the router read it.
 */
object FamilyCache {

    /** The family of the last "my family" reply, or null when the user has none. */
    @JvmStatic
    var myFamily: Family? = null

    /** The user's family with the user's own membership, or null when not in a family. */
    @JvmStatic
    var familyWrap: FamilyWrap? = null

    /** Whether the family group chat is set to do-not-disturb. */
    @JvmStatic
    var isNotDisturb: Boolean = false

    @JvmStatic
    fun hasFamily(): Boolean = familyWrap != null
}
