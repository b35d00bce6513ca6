package P

/** Stands for the persistent list behind a SnapshotStateList: an unchanging copy of its items. */
class c_2<T>(list: List<T>) : List<T> by list.toList()
