package tw

import androidx.compose.ui.graphics.vector.PathNode
import app.overlay.TaggedWrapper
import org.junit.Assert.*
import org.junit.Test

class TwParserTest {
    private fun parse(data: String, buffer: Int = 8) = TaggedWrapper.parsePathData(TaggedWrapper(0, FloatArray(buffer)), data)

    @Test
    fun parsesCommands() {
        assertEquals(
            listOf(PathNode.MoveTo(10f, 10f), PathNode.LineTo(20f, 20f), PathNode.Close),
            parse("M10 10L20 20z"),
        )
        // Extra moveto pairs are lines; relative forms; a trailing short group is dropped.
        assertEquals(
            listOf(PathNode.RelativeMoveTo(1f, 2f), PathNode.RelativeLineTo(3f, 4f), PathNode.HorizontalTo(5f), PathNode.RelativeVerticalTo(-6f)),
            parse("m1 2 3 4 5H5v-6"),
        )
        assertEquals(emptyList<Any>(), parse("   "))
        assertEquals(listOf(PathNode.CurveTo(1f, 2f, 3f, 4f, 5f, 6f)), parse("C1 2 3 4 5 6 7"))
    }

    @Test
    fun parsesNumbers() {
        // Exponents, "-." numbers, signs that start a new number, repeated commas, long fractions.
        assertEquals(listOf(PathNode.LineTo(150f, 0.025f)), parse("L1.5e2,2.5E-2"))
        assertEquals(listOf(PathNode.LineTo(-0.5f, -3f)), parse("L-.5-3"))
        assertEquals(listOf(PathNode.LineTo(1f, 2f), PathNode.LineTo(0.5f, 0.25f)), parse("L1,,,2,.5.25"))
        assertEquals(listOf(PathNode.LineTo(3.14159265f, 1e-30f)), parse("L3.14159265358979 1e-30"))
        assertEquals(listOf(PathNode.LineTo(1.2345679E24f, 0f)), parse("L1234567890123456789012345 0"))
        // A lone "-." is not a number, so LineTo gets no pair.
        assertEquals(listOf(PathNode.MoveTo(1f, 1f)), parse("M1 1L-."))
    }

    @Test
    fun parsesArcsAndGrowsBuffer() {
        // Arc flags: any nonzero value, -0 included, is true; 9 numbers give one arc.
        assertEquals(
            listOf(PathNode.ArcTo(5f, 5f, 0f, true, false, 10f, 10f)),
            parse("A5 5 0 -0 0 10 10 1 2", buffer = 1),
        )
        assertEquals(listOf(PathNode.RelativeArcTo(1f, 1f, 0f, false, true, 2f, 2f)), parse("a1,1,0,0,1,2,2"))
    }
}
