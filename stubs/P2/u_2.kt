package P2

import kotlinx.coroutines.CoroutineScope

/** Stands for kotlinx.coroutines.CoroutineScope. */
interface u_2 : CoroutineScope
