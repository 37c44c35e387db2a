/*
 * Collects saved ANR report files from the reports directory, loads and validates them, and orders
 * them with ReportOrder. It uploads at most the first five under "anr_reports", while the
 * ReportsCallback receives the full ordered list. Nothing is sent when reporting is disabled, and
 * any thrown error goes to CrashReporter.
 */
package app.anr

import app.common.AppUtils
import app.common.FileFilters
import app.crash.CrashReporter
import app.instrument.ReportUtils
import app.report.CrashReport
import app.request.ReportsCallback
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray

/**
 * Sends saved ANR reports.
 */
object AnrReportSender {

    val sending = AtomicBoolean(false)

    /**
     * Loads the saved ANR reports, keeps the valid ones and sends up to five of them
     */
    @JvmStatic
    fun sendReports() {
        if (CrashReporter.isIgnored(AnrReportSender::class.java)) return
        try {
            if (AppUtils.isReportingDisabled()) return
            val directory = ReportUtils.getReportsDirectory()
            val reports = directory?.listFiles(FileFilters.ANR_REPORTS)
                    ?: emptyArray<File>()
            val crashes = reports.map { CrashReport.Loader.load(it) }.filter {
                it.isValid()
            }.sortedWith(ReportOrder)
            val serverReports = JSONArray().apply {
                // With eight valid reports, the first five in ReportOrder are sent, while all
                // eight reach the callback.
                crashes.take(5).forEach { put(it) }
            }
            ReportUtils.sendReports("anr_reports", serverReports, ReportsCallback(crashes, 2))
        } catch (e: Throwable) {
            CrashReporter.report(e, AnrReportSender::class.java)
        }
    }

}
