/*
 * Builds comma-separated SQL placeholder lists, for example 3 gives ?,?,?; a zero or negative
 * count appends nothing.
 */
package app.io

val EMPTY_STRINGS = arrayOf<String>()

fun newStringBuilder(): StringBuilder {
    return StringBuilder()
}

fun appendPlaceholders(builder: StringBuilder, numWhereArgs: Int) {
    for (i in 0 until numWhereArgs) {
        builder.append("?")
        if (i < numWhereArgs - 1) {
            builder.append(",")
        }
    }
}
