/*
 * Keeps the press API's settings in shared static state and wraps its HTTP calls. initialize must
 * run first; until then isReady fails calls with notActivated and trackAnalytic drops its event.
 * Each call is enqueued on OkHttp, and RequestCallback gives its handler a status and body. The
 * handler parses 2xx bodies with Gson, or maps the rest through apiError to a code and a string
 * resource.
 */
package app.auth

import android.content.ContentValues
import android.content.Context
import app.res.ResourceIds
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/** The press API: its settings, the calls the SDK makes and the mapping of its errors. */
class PressApi {

    /** Gets the HTTP status and the body of an answer (status 0 when the call failed). */
    fun interface ResponseHandler {
        fun handle(status: Int, body: String)
    }

    companion object {
        const val PRODUCTION_URL = "https://api.example"

        @JvmField var origin = ""
        @JvmField var apiKey = ""
        /**
         * Bearer token that only issues sends; in this class only setToken writes it.
         */
        @JvmField var token = ""
        /**
         * initialize replaces it with one using 60 s connect and 30 s read timeouts; image loading
         * shares it.
         */
        @JvmField var client = OkHttpClient()
        @JvmField var baseUrl = PRODUCTION_URL
        /**
         * Holds the application context only, so keeping it statically holds no activity; null
         * means initialize has not run.
         */
        private var context: Context? = null
        private val gson = Gson()

        fun initialize(origin: String, key: String, context: Context) {
            this.origin = origin
            this.apiKey = key
            this.context = context.applicationContext
            baseUrl = System.getProperty("presskit.api", PRODUCTION_URL)
            client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
        }

        /**
         * True once initialize has run. Otherwise failed has already been called synchronously
         * with code "0" and notActivated, so callers just return.
         */
        fun isReady(callback: ResultCallback<*, in ApiError>): Boolean {
            if (context != null) return true
            callback.failed(error("0", ActivationStatus.notActivated))
            return false
        }

        fun setToken(token: String) {
            this.token = token
        }

        /**
         * Runs a request the caller built. On 2xx, when store is set, the UserProfile is saved
         * before succeed, so the row exists when the callback runs. There is no isReady check
         * here, yet save needs the context that initialize sets.
         */
        fun request(client: OkHttpClient, request: Request, signUp: Boolean, store: Boolean, callback: ResultCallback<UserProfile, ApiError>) {
            client.newCall(request).enqueue(RequestCallback { status, body ->
                if (status !in 200..299) {
                    callback.failed(apiError(status, body))
                } else {
                    val profile = gson.fromJson(body, UserProfile::class.java)
                    if (store) save(profile, signUp)
                    callback.succeed(profile)
                }
            })
        }

        fun issues(callback: ResultCallback<in List<Document>, in ApiError>) {
            if (!isReady(callback)) return
            val request = Request.Builder().url("$baseUrl/v1/issues").addHeader("Origin", origin).addHeader("API-Key", apiKey)
                .addHeader("Authorization", "Bearer $token").get().build()
            // OkHttp calls back on its own thread, so callers such as MainActivity move to the UI
            // thread themselves.
            client.newCall(request).enqueue(RequestCallback { status, body ->
                if (status in 200..299) callback.succeed(gson.fromJson(body, Array<Document>::class.java).toList())
                else callback.failed(apiError(status, body))
            })
        }

        /**
         * Posts the JSON as given, without the token, and ignores the answer.
         */
        fun trackAnalytic(analytic: String) {
            if (context == null) return
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), analytic)
            val request = Request.Builder().url("$baseUrl/v1/analytics").addHeader("Origin", origin).addHeader("API-Key", apiKey).post(body).build()
            client.newCall(request).enqueue(RequestCallback { _, _ -> })
        }

        /**
         * Reads the disk only and calls back synchronously. Without downloads/<key>/meta.json, as
         * IssueSubmitHandler writes it, the key fails as 404/issueNotFound; otherwise succeed
         * tells whether data.pdf exists too.
         */
        fun validateKey(key: String, callback: ResultCallback<in Boolean, in ApiError>, context: Context) {
            if (!isReady(callback)) return
            val folder = File(context.filesDir, "downloads" + File.separator + key)
            if (!File(folder, "meta.json").exists()) callback.failed(error("404", ActivationStatus.issueNotFound))
            else callback.succeed(File(folder, "data.pdf").exists())
        }

        /** The error of an answer: its status and the string of the `error` the server names. */
        @JvmStatic
        fun apiError(status: Int, body: String): ApiError {
            // An empty body, a body that is not a JSON object, or one with no string error gives
            // null, and so unknown.
            val name = try {
                gson.fromJson(body, JsonObject::class.java)?.get("error")?.asString
            } catch (e: RuntimeException) {
                null
            }
            // Names must match exactly: status 402 with {"error":"canBuy"} gives code "402" and
            // AvailableForPurchase.
            return error(status.toString(), ActivationStatus.values().firstOrNull { it.name == name } ?: ActivationStatus.unknown)
        }

        private fun error(code: String, status: ActivationStatus): ApiError {
            // Other statuses are found by reflection as the ResourceIds field with the same name,
            // case ignored. A rename on either side therefore breaks only at run time, where first
            // throws NoSuchElementException.
            val stringId = when (status) {
                ActivationStatus.notActivated -> ResourceIds.MissingAPIKey
                ActivationStatus.canBuy -> ResourceIds.AvailableForPurchase
                ActivationStatus.receiptMissing -> ResourceIds.ProofOfPaymentMissing
                ActivationStatus.processingFailed -> ResourceIds.ProcessingError
                else -> ResourceIds::class.java.fields.first { it.name.equals(status.name, true) }.getInt(null)
            }
            return ApiError(code, stringId).apply { setStatus(status) }
        }

        /**
         * With signUp false, rows with this email are deleted first so that the new row replaces
         * them; sign-up only inserts.
         */
        private fun save(profile: UserProfile, signUp: Boolean) {
            val values = ContentValues()
            values.put("token", profile.accessToken)
            values.put("email", profile.email)
            values.put("first_name", profile.firstName)
            values.put("last_name", profile.lastName)
            values.put("user_key", profile.userKey)
            values.put("organization", profile.organization)
            values.put("login", profile.login)
            val database = UsersDatabaseHelper(context!!).writableDatabase
            if (!signUp) database.delete("UsersTable", "email = ?", arrayOf(profile.email))
            database.insert("UsersTable", null, values)
            database.close()
        }

        /** Hands the status and body of each answer to its handler. */
        class RequestCallback(private val handler: ResponseHandler) : Callback {
            /**
             * Timeouts and cancellations count as failures too; their empty body makes apiError
             * map them to unknown with code "0".
             */
            override fun onFailure(call: Call, e: IOException) = handler.handle(0, "")

            override fun onResponse(call: Call, response: Response) = response.use { handler.handle(it.code(), it.body()?.string() ?: "") }
        }
    }
}
