package P2

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** Stands for kotlinx.coroutines' SupervisorJobImpl: a SupervisorJob under [parent]. */
class j0_2(parent: Job?) : CompletableJob by SupervisorJob(parent)
