package V

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Stands for androidx.compose.runtime.snapshots.SnapshotStateList: the project's own lists, each handing on to one. */
class u_2<T>(list: SnapshotStateList<T>) : MutableList<T> by list
