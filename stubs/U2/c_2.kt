package U2

import P2.u_2
import kotlin.coroutines.CoroutineContext

/** Stands for kotlinx.coroutines' ContextScope: a scope over [coroutineContext]. */
class c_2(override val coroutineContext: CoroutineContext) : u_2
