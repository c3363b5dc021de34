/*
 * Gathers unrelated callbacks behind one class whose type code chooses what each method does.
 * create maps codes to component factories, createExtractorConstructor loads an extractor by
 * reflection, and f toggles features. In f, type 6 flips an event gate, 21 installs a crash
 * handler and uploads stored crash records, 22 uploads stored error reports, and any other code
 * starts a watchdog. Apart from type 6, f does nothing when passed false. Type 6 and the default
 * branch of f hand throwables to ExceptionGuard instead of throwing them.
 */
package app.startup

import com.google.firebase.components.ComponentContainer
import app.bundle.Evaluator
import com.google.firebase.components.ComponentFactory
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse
import app.core.TypedDelegate
import app.core.VersionCollector
import app.core.VersionEntry
import app.crash.UncaughtCrashHandler
import app.crashes.CrashLoader
import app.util2.getInstrumentDir
import app.util2.readJsonFile
import app.util2.sendInstrumentReports
import app.mapping.Mapper
import app.monitor.ReportComparator
import app.monitor.WatchdogStarter
import app.monitor.WatchdogTask
import app.playback.PlaybackItem
import reportdata.ReportRecord
import app.reports.ValidReportsCallback
import app.reports.ReportFilter
import guard.ExceptionGuard
import app.shield.ShieldFlags
import app.tracking.EventGate
import app.upload.PendingUploads

import android.util.Log

import com.facebook.E_2
import com.facebook.internal.H_2
import com.facebook.w_2
import com.facebook.x_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.exoplayer2.extractor.Extractor
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MultiTaskRunner(
    val type: Int
) : ComponentFactory<Any?>, SuccessContinuation<Any?, Any?>, OnFailureListener, com.facebook.internal.o_2, Evaluator, Mapper {

    override fun create(container: ComponentContainer): Any? {
        // Type 2 builds a VersionCollector from every registered VersionEntry, codes 8 to 13 each
        // defer to one FirebaseSessionsRegistrar factory, and any other code falls back to
        // AbtRegistrar.
        return when (type) {
            2 -> {
                val entries = container.setOf(VersionEntry::class.java)
                // Shared delegate, created lazily under the class lock
                val delegate = TypedDelegate.instance ?: synchronized(TypedDelegate::class.java) {
                    TypedDelegate.instance ?: TypedDelegate(0).also { TypedDelegate.instance = it }
                }
                VersionCollector(entries, delegate)
            }
            8 -> FirebaseSessionsRegistrar.f(container)
            9 -> FirebaseSessionsRegistrar.e(container)
            10 -> FirebaseSessionsRegistrar.d(container)
            11 -> FirebaseSessionsRegistrar.c(container)
            12 -> FirebaseSessionsRegistrar.a(container)
            13 -> FirebaseSessionsRegistrar.b(container)
            else -> AbtRegistrar.a(container)
        }
    }

    /**
     * A value other than FetchResponse throws ClassCastException; otherwise the task is already
     * complete with a null result.
     */
    override fun then(data: Any?): Task<Any?> {
        data as FetchResponse
        return Tasks.forResult(null)
    }

    override fun apply(data: Any?): Any? {
        // A null passes through the cast, but a non-null value that is not a PlaybackItem throws
        // ClassCastException.
        return data as PlaybackItem?
    }

    override fun onFailure(e: Exception) {
        Log.e("AppUpdate", "checkForAppUpdate failure: ${e.message}")
    }

    // Accepts "COMM" and "MLLT" frames; the last id byte is ignored for major version 2.
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // For example, evaluate(2, 67, 79, 77, 0) is true, while evaluate(3, 67, 79, 77, 0) is
        // false because the fourth byte must then match too.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createExtractorConstructor(): Constructor<*>? {
        return when (type) {
            // Type 0 returns the FLAC extractor's Int constructor only when isAvailable returns
            // exactly true, and null otherwise; any other type returns the MIDI extractor's no-arg
            // constructor. A class missing at runtime surfaces as ClassNotFoundException to the
            // caller.
            0 -> if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
            ) {
                Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                    .asSubclass(Extractor::class.java)
                    .getConstructor(Int::class.javaPrimitiveType)
            } else {
                null
            }
            else -> Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                .asSubclass(Extractor::class.java)
                .getConstructor()
        }
    }

    override fun f(enabled: Boolean) {
        when (type) {
            6 -> {
                // Both branches write the same flag under the same guard, differing only in the
                // value set.
                if (enabled) {
                    // If the gate class is already flagged as crashing the flag is left alone; any
                    // throwable is handed to ExceptionGuard instead of escaping.
                    if (!ExceptionGuard.isCrashing(EventGate::class.java)) {
                        try {
                            EventGate.enabled.set(true)
                        } catch (e: Throwable) {
                            ExceptionGuard.handleThrowable(EventGate::class.java, e)
                        }
                    }
                } else {
                    if (!ExceptionGuard.isCrashing(EventGate::class.java)) {
                        try {
                            EventGate.enabled.set(false)
                        } catch (e: Throwable) {
                            ExceptionGuard.handleThrowable(EventGate::class.java, e)
                        }
                    }
                }
            }
            21 -> {
                if (enabled) {
                    // Holding the handler lock makes installation happen at most once even under
                    // concurrent calls; a later call only logs a warning and keeps the existing
                    // handler.
                    synchronized(UncaughtCrashHandler.lock) {
                        if (E_2.c()) {
                            PendingUploads.flush()
                        }
                        if (UncaughtCrashHandler.current != null) {
                            Log.w("B4.a", "Already enabled!")
                        } else {
                            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                            // The new handler is given the previous default handler, so the
                            // handler that was installed before it is passed along rather than
                            // dropped.
                            val handler = UncaughtCrashHandler(previousHandler)
                            UncaughtCrashHandler.current = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    // Reports are only sent, and ExceptionGuard only activated, when this feature
                    // check passes.
                    if (com.facebook.internal.r_2.b(com.facebook.internal.p_2.CrashShield)) {
                        ShieldFlags.enabled = true
                        if (E_2.c() && !H_2.B()) {
                            val dir = getInstrumentDir()
                            val files: Array<File> = if (dir == null) {
                                emptyArray()
                            } else {
                                // listFiles returns null on an I/O error, so both that case and a
                                // missing directory become an empty array.
                                dir.listFiles(ReportFilter(8)) ?: emptyArray()
                            }
                            val requests = ArrayList<Any?>()
                            for (file in files) {
                                val record = CrashLoader.load(file)
                                // Only valid records become requests, one POST per record, each
                                // with a callback over just that record.
                                if (record.isValid()) {
                                    val json = JSONObject()
                                    try {
                                        json.put("crash_shield", record.toString())
                                        val path = String.format("%s/instruments", com.facebook.o_2.b())
                                        requests.add(
                                            com.facebook.GraphRequest.newPostRequest(null, path, json, ValidReportsCallback(listOf(record), 2))
                                        )
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // The batch is built and run on the executor only when at least one
                            // request was made, so an empty scan sends nothing.
                            if (requests.isNotEmpty()) {
                                val batch = x_2(requests)
                                com.facebook.internal.g_2.i(batch)
                                w_2(batch).executeOnExecutor(com.facebook.o_2.d())
                            }
                        }
                        // This is set even when uploads were skipped by the two checks above, as
                        // long as the feature check passed.
                        ExceptionGuard.active = true
                    }
                    com.facebook.internal.r_2.b(com.facebook.internal.p_2.ThreadCheck)
                }
            }
            22 -> {
                if (enabled) {
                    if (E_2.c() && !H_2.B()) {
                        val dir = getInstrumentDir()
                        val files: Array<File> = if (dir == null) {
                            emptyArray()
                        } else {
                            // A different filter code than the crash path selects which stored
                            // report files are read here.
                            dir.listFiles(ReportFilter(0)) ?: emptyArray()
                        }
                        val reports = ArrayList<ReportRecord>()
                        for (file in files) {
                            val report = ReportRecord()
                            val name = file.name
                            report.fileName = name
                            val json = readJsonFile(name)
                            if (json != null) {
                                report.timestamp = json.optLong("timestamp", 0L)
                                report.errorMessage = json.optString("error_message", null)
                            }
                            // When the JSON has no error_message, optString returns the null
                            // fallback, so the report is dropped; the same check filters out
                            // unreadable files.
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        val comparator = ReportComparator(2)
                        // Sorting happens before the cap, so the comparator decides which reports
                        // make up the first 1000 sent.
                        reports.sortWith(comparator)
                        val array = JSONArray()
                        var i = 0
                        // At most 1000 reports go into the array; for example, with 1200 valid
                        // reports the loop stops at index 999.
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        sendInstrumentReports("error_reports", array, ValidReportsCallback(reports, 0))
                    }
                }
            }
            else -> {
                if (enabled) {
                    synchronized(WatchdogStarter::class.java) {
                        if (!ExceptionGuard.isCrashing(WatchdogStarter::class.java)) {
                            try {
                                // getAndSet makes only the first caller start the watchdog, even
                                // if later calls reach this point after the lock is released.
                                if (!WatchdogStarter.started.getAndSet(true)) {
                                    if (E_2.c()) {
                                        WatchdogStarter.prepare()
                                    }
                                    if (!ExceptionGuard.isCrashing(WatchdogTask::class.java)) {
                                        try {
                                            // The task runs at once and then waits 500 ms after
                                            // each run ends before the next one starts.
                                            WatchdogTask.executor.scheduleWithFixedDelay(
                                                WatchdogTask.task, 0L, 500L, TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            ExceptionGuard.handleThrowable(WatchdogTask::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                ExceptionGuard.handleThrowable(WatchdogStarter::class.java, e)
                            }
                        }
                    }
                }
            }
        }
    }
}
