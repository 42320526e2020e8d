/*
 * Base for list entries that carry a fixed view type and span size; subclasses fill an ItemHolder
 * in bind.
 */
package binding

import holder.ItemHolder

abstract class ItemBinding(
    @JvmField val viewType: Int,
    @JvmField val spanSize: Int,
) {
    abstract fun bind(holder: ItemHolder)
}
