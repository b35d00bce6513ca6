// Stands for androidx.collection.LongSparseArray: get (b), put (e) and remove (f).
package k

import androidx.collection.LongSparseArray

class q_2 @JvmOverloads constructor(initialCapacity: Int = 10) : LongSparseArray<Any?>(initialCapacity) {
    fun b(key: Long): Any? = get(key)

    fun e(key: Long, value: Any?) = put(key, value)

    fun f(key: Long) = remove(key)
}
