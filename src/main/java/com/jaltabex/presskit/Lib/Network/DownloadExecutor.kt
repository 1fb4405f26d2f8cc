package com.jaltabex.presskit.Lib.Network

import android.os.Handler
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** Runs the download tasks on a background pool; tells the handler (message 0) once all have ended. */
class DownloadExecutor private constructor(private val handler: Handler) {
    private val pool = Executors.newFixedThreadPool(2)
    private val running = AtomicInteger()

    fun execute(task: Runnable) {
        running.incrementAndGet()
        pool.execute {
            try {
                task.run()
            } finally {
                if (running.decrementAndGet() == 0) handler.sendEmptyMessage(0)
            }
        }
    }

    fun shutdown() = pool.shutdown()

    companion object {
        @JvmStatic
        fun create(handler: Handler) = DownloadExecutor(handler)
    }
}
