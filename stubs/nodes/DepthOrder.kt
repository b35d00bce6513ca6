// Stands for compose-ui's DepthComparator, as [comparator]: shallower nodes first, ties broken by identity.
package nodes

object DepthOrder {
    @JvmField val comparator: Comparator<DepthNode> = Comparator { first, second ->
        val byDepth = first.depth.compareTo(second.depth)
        if (byDepth != 0) byDepth else System.identityHashCode(first).compareTo(System.identityHashCode(second))
    }
}
