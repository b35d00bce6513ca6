package tasks

import kotlinx.coroutines.Job

/** Stands for kotlinx.coroutines.Job as its callers cancel it. */
open class CancellableJob(@JvmField val job: Job) {
    fun cancel(cause: Throwable?) = job.cancel(cause?.let { kotlinx.coroutines.CancellationException(it.message, it) })
}
