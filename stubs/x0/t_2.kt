// Stands for compose-ui's PositionCalculator: D maps a packed screen position to the local one (screenToLocal).
package x0

fun interface t_2 {
    fun D(positionOnScreen: Long): Long
}
