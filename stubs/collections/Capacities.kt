package collections

/** Stands for kotlin.collections.MapsKt.mapCapacity: a hash capacity that holds [expectedSize] entries without a rehash. */
object Capacities {
    @JvmStatic fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
