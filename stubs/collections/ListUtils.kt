package collections

/** Stands for kotlin.collections.CollectionsKt.last / lastOrNull. */
object ListUtils {
    @JvmStatic fun last(list: List<*>): Any? = list.last()

    @JvmStatic fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}
