// Stands for the drag detector's mouse slop constant (0.125 dp), read once and unused.
package gestures

object GestureDefaults {
    @JvmField val slop: Float = 0.125f
}
