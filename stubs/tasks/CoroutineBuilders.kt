package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Stands for kotlinx.coroutines.BuildersKt: [launch] starts [block] in [scope] (context and start as defaulted by mask 3). */
object CoroutineBuilders {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun launch(scope: CoroutineScope, context: Any?, block: Function2<*, *, *>, mask: Int): LaunchedJob =
        LaunchedJob(scope.launch { (block as suspend (CoroutineScope) -> Unit)(this) })
}
