/*
 * Checks whether the current process name contains ":Metrica", and gives WebView in that process
 * its own data directory suffix.
 */
package com.elrono.show.repository.util

import android.app.Application
import android.webkit.WebView

val Application.isYandexProcess: Boolean
    get() {
        val processName = JavaUtilities.getProcessName(this)
        // An unknown (null) process name counts as false.
        return processName != null && processName.contains(":Metrica")
    }

fun Application.fixMetricaProcessWebView() {
    val processName = JavaUtilities.getProcessName(this)
    if (processName != null && processName.contains(":Metrica")) {
        WebView.setDataDirectorySuffix("metrica_process_web")
    }
}
