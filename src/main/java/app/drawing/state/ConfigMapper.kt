/*
 * Formats a slider value: kind 0 turns a Float fraction into a whole percent label, and any other
 * kind passes a three-element list to colors.hsvColor.
 */
package app.drawing.state

private class ConfigMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when(kind) {
        // Multiplying by 100 and then truncating with toInt turns 0.256f into 25.6 and then "25%".
        0 -> {
            "${((it as Float) * 100).toInt()}%"
        }
        else -> {
            it as List<*>
            colors.hsvColor(
                it[0] as Int,
                it[1] as Float
            ) { it[2] as Int }
        }
    }
}

/** The slider label (kind 0) and colour (kind 1) mappers. */
internal fun configMapper(kind: Int): (Any?) -> Any? = ConfigMapper(kind)
