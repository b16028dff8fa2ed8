/*
 * Starts coroutines, each in its own new main-thread scope, and keeps their jobs in the set and
 * map the implementer provides so they can be cancelled later. Unnamed jobs accumulate in the set.
 * A named job replaces any running job of the same name. cancelAllCollector cancels every job in
 * both collections.
 */
package com.prirarex.extension

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

interface DataCollector {

    val anonymousDataCollectors: MutableSet<Job>
    val namedJobs: HashMap<String, Job>

    fun addDataCollector(context: CoroutineContext = Dispatchers.IO, block: suspend CoroutineScope.() -> Unit) {
        anonymousDataCollectors.add(MainScope().launch(context, block = block))
    }

    fun addJob(name: String? = null, context: CoroutineContext = Dispatchers.IO, block: suspend CoroutineScope.() -> Unit) {
        name ?: run {
            anonymousDataCollectors.add(MainScope().launch(context, block = block))
            return
        }

        // Cancels the earlier job under this name before its map entry is overwritten, so at most
        // one stored job per name keeps running.
        namedJobs[name]?.cancel()
        namedJobs[name] = MainScope().launch(context, block = block)
    }

    fun removeJob(name: String) {
        namedJobs[name]?.cancel()
    }

    fun cancelAllCollector() {
        anonymousDataCollectors.forEach { it.cancel() }
        namedJobs.values.forEach { it.cancel() }
    }
}
