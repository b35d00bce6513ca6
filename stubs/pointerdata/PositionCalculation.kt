// Stands for compose-ui's PositionCalculator: screenToLocal maps a packed screen position to the local one.
package pointerdata

fun interface PositionCalculation {
    fun screenToLocal(positionOnScreen: Long): Long
}
