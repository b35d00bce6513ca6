package snapshot

/** Stands for androidx.compose.runtime.snapshots.StateListIterator. */
class StateListIterator<T>(iterator: MutableListIterator<T>) : MutableListIterator<T> by iterator
