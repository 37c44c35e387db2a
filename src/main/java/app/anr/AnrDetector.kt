/*
 * Saves a crash report when this app appears not to respond. reportAnr scans the ActivityManager's
 * error-state processes for NOT_RESPONDING entries with this uid. For each match it snapshots the
 * main thread's stack as a JSON array of frame strings and saves it, skipping a stack equal to the
 * previous one. Any failure goes to CrashReporter.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.crash.CrashReporter
import app.events.EventKind
import app.instrument.ReportUtils
import app.report.CrashReport
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {

    val uid = Process.myUid()

    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * JSON of the last saved stack; an identical snapshot on a later call is not saved again.
     */
    var lastStack = ""

    val eventKind = EventKind.DEFAULT

    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        if (CrashReporter.isIgnored(AnrDetector::class.java)) return
        try {
            // Null when no process is in error, and the loop is then skipped.
            val errProcesses = manager.processesInErrorState
            errProcesses?.forEach { info ->
                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        info.uid == uid) {
                    val mainThread = Looper.getMainLooper().thread
                    val mainStack = mainThread.stackTrace
                    val json = JSONArray().apply {
                        mainStack.forEach { element -> put(element.toString()) }
                    }.toString()
                    if (json != lastStack && ReportUtils.isRelevantThread(mainThread)) {
                        lastStack = json
                        CrashReport(info.shortMsg, json).save()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashReporter.report(e, AnrDetector::class.java)
        }
    }

}
