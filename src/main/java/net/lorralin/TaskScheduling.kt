package net.lorralin

import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.Task

/**
 * Runs [task] on this executor after [delayNanos], and again after each delay its runOnce
 * returns, until it returns -1. Once the executor is shut down a cancelable task is dropped; any
 * other is refused.
 */
fun ScheduledExecutorService.schedule(task: Task, delayNanos: Long) {
    if (isShutdown) {
        if (task.cancelable) return
        throw RejectedExecutionException("${task.name}: queue is shut down")
    }
    schedule(Runnable {
        val next = task.runOnce()
        if (next != -1L) schedule(task, next)
    }, delayNanos, TimeUnit.NANOSECONDS)
}
