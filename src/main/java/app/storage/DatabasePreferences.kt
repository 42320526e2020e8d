/*
 * Implements both SharedPreferences and its Editor in one object over a key/value DAO, reached
 * through BaseApplication.instance.initDatabase() on every call. Each put except putStringSet goes
 * through writeValue, which inserts a row right away. commit only reports and clears the failure
 * flag set by earlier writes, and apply does nothing. Getters look up the row by key and return
 * the caller's default when the row is missing or its value is blank. Because edit() returns this
 * and the companion holds one instance, every caller shares the same failure flag.
 */
package app.storage

import android.content.SharedPreferences
import android.database.sqlite.SQLiteFullException
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.db.dao.KV
import okhttp3.internal.toLongOrDefault

/**
 * [SharedPreferences] backed by the key/value table of the app database.
 */
class DatabasePreferences : SharedPreferences, SharedPreferences.Editor {
    private val CLASS_NAME = DatabasePreferences::class.java.name

    @Volatile
    private var writeFailed = false

    /**
     * Returns the key unchanged, so keys passed through it match the raw keys that contains and
     * most getters use.
     */
    fun toKey(key: String): String {
        return key
    }

    /**
     * Each put writes to the database immediately. A failure, including a full disk, is
     * printed, the method returns false and the next commit returns false.
     */
    protected fun writeValue(key: String, value: String?): Boolean {
        val k = toKey(key)
        // ensures DefaultHolder is loaded
        val holder = DefaultHolder

        try {
            // A null value is stored as an empty string, which the getters treat as blank:
            // putString("a", null) followed by getString("a", "d") returns "d".
            BaseApplication.instance.initDatabase().getKeyValueDao().insert(
                KV(
                    id = 0,
                    key = k,
                    value = value ?: ""
                )
            )
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
            writeFailed = true
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            writeFailed = true
            return false
        }

        return true
    }

    override fun contains(key: String): Boolean {
        // True for any stored row, even one whose value is blank and therefore reads back as the
        // default.
        return BaseApplication.instance.initDatabase().getKeyValueDao().findByKey(key) != null
    }

    override fun edit(): SharedPreferences.Editor {
        return this
    }

    override fun getAll(): MutableMap<String, *>? {
        return null
    }

    override fun getBoolean(key: String, defValues: Boolean): Boolean {
        val result = BaseApplication.instance.initDatabase().getKeyValueDao().findByKey(key)
        val value = result?.value

        if(value.isNullOrBlank()) {
            return defValues
        }

        // toBoolean is true only for "true" in any letter case, so a stored "1" reads as false.
        return value.toBoolean()
    }

    override fun getFloat(key: String, defValues: Float): Float {
        val result = BaseApplication.instance.initDatabase().getKeyValueDao().findByKey(key)
        val value = result?.value

        if(value.isNullOrBlank()) {
            return defValues
        }

        // toFloat throws NumberFormatException on non-numeric text instead of falling back to
        // defValues.
        return value.toFloat()
    }

    override fun getInt(key: String, defValues: Int): Int {
        val result = BaseApplication.instance.initDatabase().getKeyValueDao().findByKey(key)
        val value = result?.value

        if(value.isNullOrBlank()) {
            return defValues
        }

        // Like getFloat, non-numeric text throws here rather than returning defValues.
        return value.toInt()
    }

    override fun getLong(key: String, defValues: Long): Long {
        val result = BaseApplication.instance.initDatabase().getKeyValueDao().findByKey(key)
        val value = result?.value

        if(value.isNullOrBlank()) {
            return defValues
        }

        // Unparseable text yields 0L, not defValues: a stored "abc" with a default of 5 returns 0.
        return value.toLongOrDefault(0L)
    }

    override fun getString(key: String, defValues: String?): String? {
        val result = BaseApplication.instance.initDatabase().getKeyValueDao().findByKey(toKey(key))
        val value = result?.value

        if(value.isNullOrBlank()) {
            return defValues
        }

        return value
    }

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        // String sets are never stored, so the given default always comes back.
        return defValues
    }

    override fun apply() {
    }

    override fun clear(): SharedPreferences.Editor {
        throw UnsupportedOperationException("")
    }

    override fun commit(): Boolean {
        // Reports whether any write failed since the previous commit, then clears the flag. If
        // putInt fails and putString then succeeds, commit returns false, and a second commit
        // returns true.
        val ok = !writeFailed
        writeFailed = false
        return ok
    }

    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        writeValue(key, if(value) "true" else "false")

        return this
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        writeValue(key, value.toString())

        return this
    }

    override fun putInt(key: String, value: Int): SharedPreferences.Editor {
        writeValue(key, value.toString())

        return this
    }

    override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        writeValue(key, value.toString())

        return this
    }

    override fun putString(key: String, value: String?): SharedPreferences.Editor {
        writeValue(key, value)

        return this
    }

    override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
        throw UnsupportedOperationException("")
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
    }

    override fun remove(key: String): SharedPreferences.Editor {
        val k = toKey(key)

        // The delete runs at once rather than at commit, and does not touch writeFailed.
        BaseApplication.instance.initDatabase().getKeyValueDao().delete(k)

        return this
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
    }

    companion object {
        /**
         * Created eagerly, and the only instance the companion hands out.
         */
        private val INSTANCE = DatabasePreferences()

        fun getInstance() = INSTANCE

        @JvmStatic
        fun getSharedInstance(): DatabasePreferences {
            return getInstance()
        }
    }
}
