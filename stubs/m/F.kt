// Stands for compose-foundation's platform fling friction: a is ViewConfiguration's scroll friction.
package m

import android.view.ViewConfiguration

object F {
    @JvmField val a: Float = ViewConfiguration.getScrollFriction()
}
