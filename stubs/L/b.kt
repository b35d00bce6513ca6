package L

import androidx.compose.runtime.mutableStateOf

/** Stands for androidx.compose.runtime.SnapshotStateKt: [p] is mutableStateOf. */
object b {
    @JvmStatic fun <T> p(value: T): h0_2<T> = h0_2(mutableStateOf(value))
}
