// Stands for kotlinx.coroutines.flow.MutableStateFlow: [value] and compareAndSet ([g]) hand on to [flow].
package S2

import kotlinx.coroutines.flow.MutableStateFlow

class N_2(@JvmField val flow: MutableStateFlow<Any?>) {
    var value: Any?
        get() = flow.value
        set(value) {
            flow.value = value
        }

    fun g(expect: Any?, update: Any?): Boolean = flow.compareAndSet(expect, update)
}
