/*
 * Puts the application instance and a main-looper Handler into companion fields at startup, then
 * wraps the default uncaught-exception handler. The wrapper drops one kind of crash: a throwable
 * on a thread other than the startup thread whose top stack frame contains
 * "com.google.android.gms" and whose message contains "Results have already been set". Other
 * throwables go to the earlier handler, if there was one.
 */
package com.elrono.show.repository.util.base

import android.app.Application
import android.content.Context
import android.os.Handler

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Companion.applicationContext = this
        applicationHandler = Handler(mainLooper)
        handleGMSException()
    }

    private fun handleGMSException() {
        val originHandler = Thread.getDefaultUncaughtExceptionHandler()
        // onCreate runs on the main thread, so its id is recorded here for isGMSException to
        // compare against.
        mMainThreadId = Thread.currentThread().id

        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            if (!isGMSException(thread,throwable) && originHandler != null) {
                //如果不是GMS那个bug,则由原来的handler进行处理
                originHandler.uncaughtException(thread, throwable)
            }
        }
    }

    private fun isGMSException(thread: Thread, throwable: Throwable?): Boolean {
        // A throwable from the main thread is never suppressed, even if it matches.
        if (throwable == null || thread.id == mMainThreadId) {
            return false
        }
        val stackTraces = throwable.stackTrace
        if (stackTraces.isNullOrEmpty()) {
            return false
        }

        val firstStack = throwable.stackTrace[0].toString()
        if (!firstStack.contains("com.google.android.gms")) {
            return false
        }

        return throwable.message?.contains("Results have already been set") == true
    }

    companion object {
        // you can get global Context by applicationContext

        val isReady: Boolean
            get() = ::applicationContext.isInitialized

        /**
         * Set in onCreate; read isReady first, since an earlier read throws
         * UninitializedPropertyAccessException.
         */
        lateinit var applicationContext: Context

        lateinit var applicationHandler: Handler

        /**
         * Holds 1L until onCreate stores the real id.
         */
        private var mMainThreadId = 1L
    }
}
