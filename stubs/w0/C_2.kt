// Stands for compose-ui's LayoutNode as DepthSortedSet sees it: a node at [depth] in the tree, attached (G) while in it.
package w0

class C_2(@JvmField val depth: Int) {
    @JvmField var attached: Boolean = true

    fun G(): Boolean = attached
}
