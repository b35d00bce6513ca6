package collections

/** Stands for kotlin.collections.CollectionsKt.lastIndex. */
object Indices {
    @JvmStatic fun lastIndex(list: List<*>): Int = list.lastIndex
}
