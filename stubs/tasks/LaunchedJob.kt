package tasks

import kotlinx.coroutines.Job

/** Stands for the kotlinx.coroutines.Job that launch returns. */
class LaunchedJob(job: Job) : CancellableJob(job)
