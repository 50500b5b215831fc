package app.listeners

import android.content.Context
import android.util.Log
import cloudbridge.CloudbridgeSettings
import cloudbridge.CloudbridgeSettingsCallback
import com.google.android.gms.internal.mlkit_vision_text_common.zzct
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.appcheck.internal.AppCheckTokenResponse
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageTask
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.detailactivity.DetailActivity
import crashhandling.CrashHandler
import crashshield.CrashReporter
import errors.ErrorText
import fileutil.FileLocator
import org.json.JSONException
import org.json.JSONObject
import output.TextWriter
import reports.ReportData
import reports.ReportFileFilter
import reports.ReportUploadCallback
import sdkcore.FacebookContextProvider
import sdkcore.GraphRequest
import sdkcore.GraphRequestAsyncTask
import sdkcore.GraphRequestBatch
import sdkcore.HttpMethod
import sdkcore.LogCategory
import sdkcore.SdkFlags
import sdkutil.FeatureManager
import sdkutil.Logger
import sdkutil.RequestBatchChecks
import sdkutil.SettingsFetcher
import sdkutil.Utility
import setup.SetupListener
import setup.SetupManager
import shared.ShieldState
import threadcheck.ThreadCheckHandler
import java.io.File

/**
 * One object serves several callback interfaces. `type` is read only by onEnabledChanged, where 3
 * and 4 pick their own branches and every other value takes the crash-handling branch.
 */
class CallbackDispatcher(val type: Int) :
    FeatureManager.Callback, LibraryVersionComponent.VersionExtractor<Any?>,
    com.google.firebase.storage.o_2.a_2, SuccessContinuation<Any?, Any?> {

    companion object {
        @JvmStatic
        fun addFour(first: Int, second: Int, third: Int, fourth: Int): Int {
            // This uses plain Int addition, so an overflow wraps instead of throwing.
            return first + second + third + fourth
        }

        @JvmStatic
        fun taggedDescriptor(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            val property = zzct()
            property.zza(tag)
            return builder.withProperty(property.zzb()).build()
        }

        @JvmStatic
        fun appendResourceString(
            activity: MainActivity,
            resId: Int,
            builder: StringBuilder,
            suffix: String?,
            result: Int
        ): Int? {
            builder.append(activity.getString(resId))
            builder.append(suffix)
            return result
        }

        @JvmStatic
        fun trimmedSubstring(endTrim: Int, start: Int, text: String): String {
            // This drops `start` characters from the front and `endTrim` from the end;
            // ("hello.txt", start 0, endTrim 4) gives "hello". A negative range throws
            // StringIndexOutOfBoundsException.
            return text.substring(start, text.length - endTrim)
        }

        @JvmStatic
        fun joinWithCapacity(capacity: Int, first: String?, firstNumber: Int, second: String?, secondNumber: Int): String {
            // The capacity is only the initial size and the builder grows past it. A null string
            // is appended as "null"; (16, "a", 1, "b", 2) gives "a1b2".
            return StringBuilder(capacity).append(first).append(firstNumber).append(second).append(secondNumber)
                .toString()
        }

        @JvmStatic
        fun wrapNumber(number: Int, prefix: String, suffix: String?): String {
            return StringBuilder(prefix).append(number).append(suffix).toString()
        }

        @JvmStatic
        fun appendFilesPath(activity: MainActivity, builder: StringBuilder, suffix: String?): String {
            builder.append(activity.filesDir.path)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendResourceText(activity: DetailActivity, resId: Int, builder: StringBuilder): String {
            builder.append(activity.getString(resId))
            return builder.toString()
        }

        @JvmStatic
        fun wrapFragmentPart(prefix: String, part: androidx.fragment.app.k_2?, suffix: String?): String {
            return StringBuilder(prefix).append(part).append(suffix).toString()
        }

        @JvmStatic
        fun concat(first: String?, second: String?): String {
            // A null operand becomes the text "null"; (null, "x") gives "nullx".
            return first + second
        }

        @JvmStatic
        fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(first: String?, second: String?): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun writeFour(writer: TextWriter, first: String, second: String, third: String, fourth: String) {
            writer.write(first)
            writer.write(second)
            writer.write(third)
            writer.write(fourth)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(listener: Any?, progress: Any?) {
        (listener as OnProgressListener<StorageTask.ProvideError>).onProgress(progress as StorageTask.ProvideError)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        when (type) {
            3 -> if (enabled) {
                // Setup is skipped while CrashReporter reports SetupManager as crashing. Any
                // throwable is reported against SetupManager instead of propagating.
                if (!CrashReporter.isCrashing(SetupManager::class.java)) {
                    try {
                        val listener = SetupListener()
                        SettingsFetcher.listeners.add(listener)
                        SettingsFetcher.refresh()
                    } catch (th: Throwable) {
                        CrashReporter.handleThrowable(th, SetupManager::class.java)
                    }
                }
            }
            4 -> if (enabled) {
                val tag = CloudbridgeSettings.TAG
                val category = LogCategory.APP_EVENTS
                try {
                    val callback = CloudbridgeSettingsCallback()
                    val request = GraphRequest(
                        null,
                        "/cloudbridge_settings" + FacebookContextProvider.getApplicationId(),
                        null,
                        HttpMethod.GET,
                        callback
                    )
                    Logger.log(
                        category,
                        tag as String,
                        " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                        request
                    )
                    request.executeAsync()
                } catch (e: JSONException) {
                    Logger.log(
                        category,
                        tag as String,
                        " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                        ErrorText.describe(e)
                    )
                }
            }
            else -> if (enabled) {
                // Pending reports are sent and the handler is installed under CrashHandler.lock,
                // so concurrent enables install at most one handler. The previous default handler
                // is passed to the new one.
                synchronized(CrashHandler.lock) {
                    if (SdkFlags.isEnabled()) {
                        CrashHandler.sendPendingReports()
                    }
                    // A non-null instance means a handler is already installed. A repeated enable
                    // only logs a warning and never wraps the handler a second time.
                    if (CrashHandler.instance != null) {
                        Log.w("g2.b", "Already enabled!")
                    } else {
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = CrashHandler(previousHandler)
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                    ShieldState.active = true
                    if (SdkFlags.isEnabled() && !Utility.isRestricted()) {
                        val dir = FileLocator.reportsDirectory()
                        // Both a missing directory and a null from listFiles give an empty array,
                        // so no batch is built.
                        val files: Array<File> = if (dir == null) {
                            arrayOf()
                        } else {
                            dir.listFiles(ReportFileFilter()) ?: arrayOf()
                        }
                        val requests = ArrayList<GraphRequest>()
                        for (file in files) {
                            val data = ReportData.Loader.load(file)
                            // Invalid reports are skipped. A report whose JSON put fails is also
                            // dropped silently, so one bad file does not stop the others.
                            if (data.isValid()) {
                                val params = JSONObject()
                                try {
                                    params.put("crash_shield", data.toString())
                                    requests.add(
                                        GraphRequest.newPostRequest(
                                            null,
                                            String.format("%s/instruments", FacebookContextProvider.getApplicationId()),
                                            params,
                                            ReportUploadCallback(data)
                                        )
                                    )
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        // An empty request list never creates or executes a batch.
                        if (!requests.isEmpty()) {
                            val batch = GraphRequestBatch(requests)
                            RequestBatchChecks.verify(batch)
                            GraphRequestAsyncTask(batch).executeOnExecutor(FacebookContextProvider.getExecutor())
                        }
                    }
                    // This is set even when uploads were skipped because the SDK is disabled or
                    // restricted, but only when CrashShield is enabled.
                    CrashReporter.enabled = true
                }
                if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                    // Reading the field makes sure the handler class is initialized
                    ThreadCheckHandler.state
                }
            }
        }
    }

    override fun extract(component: Any?): String {
        // Any component that is not a Context throws ClassCastException.
        return FirebaseCommonRegistrar.c(component as Context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(response: Any?): Task<Any?> {
        return PlayIntegrityAppCheckProvider.b(response as AppCheckTokenResponse) as Task<Any?>
    }
}
