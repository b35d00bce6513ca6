// Stands for compose-ui's LayoutNode as DepthSortedSet sees it: a node at [depth] in the tree, attached (isAttached) while in it.
package nodes

class DepthNode(@JvmField val depth: Int) {
    @JvmField var attached: Boolean = true

    fun isAttached(): Boolean = attached
}
