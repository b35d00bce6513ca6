package snapshot

import P.c_2

/** Stands for SnapshotStateList's readable record: [readable] gives the list's items as they are now. */
object StateLists {
    class Readable(@JvmField val items: c_2<Any?>)

    @JvmStatic fun readable(list: List<*>): Readable = Readable(c_2(list))
}
