// Stands for the colour picker's HSV colour builder (Color.hsv): hue in degrees, saturation 0..1, value in percent; returns a packed colour.
package colors

import androidx.compose.ui.graphics.Color

fun hsvColor(hue: Int, saturation: Float, value: () -> Int): Long =
    Color.hsv(hue.coerceIn(0, 360).toFloat(), saturation.coerceIn(0f, 1f), value().coerceIn(0, 100) / 100f).value.toLong()
