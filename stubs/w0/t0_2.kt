// Stands for the TreeSet of layout nodes that compose-ui's DepthSortedSet keeps.
package w0

typealias t0_2 = java.util.TreeSet<C_2>
