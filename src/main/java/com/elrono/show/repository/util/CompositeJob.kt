/*
 * Keeps coroutine jobs in a list guarded by a lock so they can be cancelled together. Both clear
 * and cancel cancel every held job and empty the list. The operator extensions forward to add and
 * remove.
 */
package com.elrono.show.repository.util

import kotlinx.coroutines.Job

class CompositeJob {
    private val jobList = mutableListOf<Job>()
    private val lock = Any()


    fun add(job: Job) {
        synchronized(lock) {
            jobList.add(job)
        }
    }


    fun remove(job: Job) {
        synchronized(lock) {
            try {
                jobList.remove(job)
            } catch (e: Exception) {
            }
        }
    }


    fun clear() =
        synchronized(lock) {
            jobList
                .forEach { it.cancel() }
            jobList.clear()
        }

    fun cancel() {
        clear()
    }

}

fun compositeJob(): CompositeJob {
    return CompositeJob()
}

operator fun CompositeJob.plusAssign(value: Job) {
    this.add(value)
}

/**
 * Despite the name, this adds in place and returns Unit, just like plusAssign.
 */
operator fun CompositeJob.plus(value: Job) {
    this.add(value)
}

operator fun CompositeJob.minusAssign(value: Job) {
    this.remove(value)
}
