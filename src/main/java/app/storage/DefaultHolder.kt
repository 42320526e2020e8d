/*
 * Empty singleton with no members, referenced by DatabasePreferences.writeValue before each
 * insert.
 */
package app.storage

object DefaultHolder
