// Stand-in for iknow.android.utils.thread.BackgroundExecutor (android-utils), which no registry
// serves. It has only execute(Task) and Task(id, delay, serial), which PostVideoScreen uses.
package iknow.android.utils.thread

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs tasks off the calling thread, after each task's delay in milliseconds. All tasks share one
 * worker thread, so tasks with the same serial never run at once.
 */
object BackgroundExecutor {

    private val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "BackgroundExecutor").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: Task) {
        executor.schedule({ task.execute() }, task.delay, TimeUnit.MILLISECONDS)
    }

    abstract class Task(val id: String, val delay: Long, val serial: String) {
        abstract fun execute()
    }
}
