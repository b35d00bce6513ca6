package snapshot

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Stands for androidx.compose.runtime.snapshots.SnapshotStateList: the project's own lists, each handing on to one. */
class StateList<T>(@JvmField val list: SnapshotStateList<T> = mutableStateListOf()) : MutableList<T> by list {
    override fun listIterator(): MutableListIterator<T> = StateListIterator(list.listIterator())

    override fun equals(other: Any?) = list == other

    override fun hashCode() = list.hashCode()

    override fun toString() = list.toString()
}
