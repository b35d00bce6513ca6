// Stand for androidx.compose.ui.graphics.vector.PathNode's node classes; j_2.c is PathNode.Close.
package k0

import androidx.compose.ui.graphics.vector.PathNode

typealias i_2 = PathNode.ArcTo
typealias k_2 = PathNode.CurveTo
typealias l_2 = PathNode.HorizontalTo
typealias m_2 = PathNode.LineTo
typealias n_2 = PathNode.MoveTo
typealias o_2 = PathNode.QuadTo
typealias p_2 = PathNode.ReflectiveCurveTo
typealias q_2 = PathNode.ReflectiveQuadTo
typealias r_2 = PathNode.RelativeArcTo
typealias s_2 = PathNode.RelativeCurveTo
typealias t_2 = PathNode.RelativeHorizontalTo
typealias u_2 = PathNode.RelativeLineTo
typealias v_2 = PathNode.RelativeMoveTo
typealias w_2 = PathNode.RelativeQuadTo
typealias x_2 = PathNode.RelativeReflectiveCurveTo
typealias y_2 = PathNode.RelativeReflectiveQuadTo
typealias z_2 = PathNode.RelativeVerticalTo
typealias A_2 = PathNode.VerticalTo

object j_2 {
    @JvmField val c: PathNode = PathNode.Close
}
