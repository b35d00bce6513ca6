// Stands for compose-ui's DepthComparator: shallower nodes first, ties broken by identity.
package w0

object i_2 {
    @JvmField val a: Comparator<C_2> = Comparator { first, second ->
        val byDepth = first.depth.compareTo(second.depth)
        if (byDepth != 0) byDepth else System.identityHashCode(first).compareTo(System.identityHashCode(second))
    }
}
