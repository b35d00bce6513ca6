// Stands for androidx.compose.animation.core.FloatAnimationSpec (y_2) and FloatSpringSpec (z_2).
package n

typealias y_2 = androidx.compose.animation.core.FloatAnimationSpec

typealias z_2 = androidx.compose.animation.core.FloatSpringSpec
