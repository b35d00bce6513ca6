package P2

import U2.c_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Stands for kotlinx.coroutines.CoroutineScopeKt: [a] is CoroutineScope(context). */
object w_2 {
    @JvmStatic fun a(context: CoroutineContext): c_2 = c_2(CoroutineScope(context).coroutineContext)
}
