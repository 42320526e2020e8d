/*
 * Exposes an integer type code through itemType for its implementers.
 */
package app.item

interface ItemTyped {
    val itemType: Int
}
