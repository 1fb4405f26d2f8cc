/*
 * Runs the access-code screen, where the user enters a name (sent as the organisation), an email
 * and a six-digit code. onCreate wires the code field so that valid input opens CgvActivity
 * through askCgv with request code 20. onActivityResult then calls checkCode, which posts to the
 * sign-up endpoint and, on a 409 code, falls back to trySignIn on the sign-in endpoint. Either
 * success fills the Session singleton, sends tracking and analytics events, and opens MainActivity
 * through proceedSucceed. The progress bar and the invalid_code text are shared by every step to
 * show work in progress and failures.
 */
package com.jaltabex.salonpresse.activities

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.poovam.pinedittextfield.LinePinField
import com.jaltabex.salonpresse.R
import com.jaltabex.salonpresse.utils.Analytics
import com.jaltabex.salonpresse.utils.prefs.Session

import app.auth.ApiError
import app.auth.PressApi
import app.auth.ResultCallback
import app.auth.Sdk
import app.auth.UserProfile

import app.tracking.events.EventTracker

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import java.util.concurrent.TimeUnit

/**
 * Holds no fields of its own; state between steps travels through intent extras, view state and
 * the Session object.
 */
class CodeActivity : AppCompatActivity() {

    /**
     * Picks full request and response body logging only when the app is built debuggable. The
     * bodies include the email and code form fields, so every other build logs nothing.
     */
    private fun httpLogLevel(): HttpLoggingInterceptor.Level =
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY
        else HttpLoggingInterceptor.Level.NONE

    /**
     * Shows the spinner and hides any earlier error, then posts the code to the sign-up endpoint.
     * The result arrives in the callback below, which may hand over to trySignIn.
     */
    private fun checkCode(code:String, organisation:String, email:String) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        findViewById<TextView>(R.id.invalid_code).visibility = View.INVISIBLE

        // The success and failure handlers here are the same as in trySignIn, except for the 409
        // fallback, the Sign_Up event name and the false alreadySignin flag.
        val callback = object : ResultCallback<UserProfile, ApiError> {
            override fun succeed(profile: UserProfile?) {
                println(profile?.email)

                if (profile != null) {
                    // Copies the profile into Session before tracking or navigation, so the
                    // analytics call below and later screens can read it.
                    Session.token = profile.accessToken
                    Session.organization = profile.organization
                    Session.email = profile.email
                    Session.login = profile.login
                    Session.userKey = profile.userKey
                    Session.error = "OK"
                    (Sdk.Companion).setToken(profile.accessToken)
                    // Each value may be null. For example, a profile with no first name still
                    // sends the First_Name key with a null value.
                    var properties = HashMap<String, String?>()
                    properties["Email"] = profile.email ?: null
                    properties["First_Name"] = profile.firstName ?: null
                    properties["Last_Name"] = profile.lastName ?: null
                    properties["Login"] = profile.login ?: null
                    properties["Organization"] = profile.organization ?: null
                    // Identify is called before the event is tracked, in that order, so the event
                    // goes out after the user key is set.
                    EventTracker.identify(profile.userKey)
                    EventTracker.trackWithProperties("Sign_Up", properties)
                }
                // Runs whether or not profile is null. With a null profile it reports whatever
                // Session already held, and no navigation follows.
                Analytics.INSTANCE.add("lead", Analytics.JaltabexParameters(null, null, null, Session.organization, Session.login, null, null, null, Session.email, "Salon presse", "Android"))
                Analytics.INSTANCE.send()
                if (profile != null)
                    proceedSucceed(code, profile.organization, profile.email, profile.login, false)
            }

            override fun failed(error: ApiError?) {
                println(error?.code)

                // 409: fall back to signing in with the same code
                if(error?.code=="409")
                {
                    trySignIn(code, organisation, email)
                }
                else {
                    println(error?.errorCode)
                    // An errorCode of 0 leaves the spinner visible and shows no message.
                    if (error?.errorCode == 0) {

                    } else {
                        // errorCode is used as a string resource id, so any non-zero value must
                        // name an existing string resource or getString throws.
                        val errorText = if (error == null) {
                            null
                        } else {
                            getString(error!!.errorCode)
                        }

                        // The view changes go through runOnUiThread, so they reach the main thread
                        // whichever thread calls failed.
                        runOnUiThread {
                            findViewById<TextView>(R.id.invalid_code).text = errorText
                            findViewById<TextView>(R.id.invalid_code).visibility = View.VISIBLE
                            findViewById<ProgressBar>(R.id.progress).visibility = View.INVISIBLE
                        }

                    }
                }
            }
        }

        // The request is sent only after both the SDK activation check and the PressApi readiness
        // check pass. If either returns false, nothing more happens in this method.
        if(!(Sdk.Companion).ensureActivated(callback)) {

        }
        else{
            if(!PressApi.isReady(callback)) {
            }
            else{
                val logging = HttpLoggingInterceptor()
                logging.level = httpLogLevel()

                // The form carries the organisation, the email and the code as given. The email
                // was trimmed by the caller.
                val formBody = FormBody.Builder()
                    .add("organization", organisation)
                    .add("email", email)
                    .add("code", code)
                    .build()

                val reqBuilder = Request.Builder().url(PressApi.baseUrl + "/v1/signup/code")
                reqBuilder.addHeader("Origin", PressApi.origin)
                reqBuilder.addHeader("API-Key", PressApi.apiKey)
                reqBuilder.post(formBody)

                val request: Request = reqBuilder.build()
                // A new client is built on each call, with timeouts of 60 seconds to connect, 30
                // to read and 10 to write.
                val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                clientBuilder.addInterceptor(logging)
                clientBuilder.connectTimeout(60, TimeUnit.SECONDS)
                clientBuilder.readTimeout(30, TimeUnit.SECONDS)
                clientBuilder.writeTimeout(10, TimeUnit.SECONDS)
                val client: OkHttpClient = clientBuilder.build()

                // The only change from the call in trySignIn is the third argument, which is true
                // here and false there.
                PressApi.request(client, request, true, true, callback)
            }
        }
    }

    /**
     * Public so that the sign-up callback can call it. It repeats checkCode against the sign-in
     * endpoint, with the Sign_In event and alreadySignin set to true. It has no 409 branch, so a
     * second conflict shows its error message.
     */
    fun trySignIn(code:String, organisation:String, email:String) {

            val callback = object : ResultCallback<UserProfile, ApiError> {
                override fun succeed(profile: UserProfile?) {
                    println(profile?.email)
                    if (profile != null) {
                        Session.token = profile.accessToken
                        Session.organization = profile.organization
                        Session.email = profile.email
                        Session.login = profile.login
                        Session.userKey = profile.userKey
                        Session.error = "OK"
                        (Sdk.Companion).setToken(profile.accessToken)
                        var properties = HashMap<String, String?>()
                        properties["Email"] = profile.email ?: null
                        properties["First_Name"] = profile.firstName ?: null
                        properties["Last_Name"] = profile.lastName ?: null
                        properties["Login"] = profile.login ?: null
                        properties["Organization"] = profile.organization ?: null
                        EventTracker.identify(profile.userKey)
                        EventTracker.trackWithProperties("Sign_In", properties)
                    }
                    Analytics.INSTANCE.add("lead", Analytics.JaltabexParameters(null, null, null, Session.organization, Session.login, null, null, null, Session.email, "Salon presse", "Android"))
                    Analytics.INSTANCE.send()
                    if (profile != null)
                        proceedSucceed(code, profile.organization, profile.email, profile.login, true)
                }

                override fun failed(error: ApiError?) {
                    println(error?.code)
                    println(error?.errorCode)
                    // As in checkCode, an errorCode of 0 leaves the spinner visible and shows no
                    // message.
                    if (error?.errorCode == 0) {

                    } else {
                        val errorText = if (error == null) {
                            null
                        } else {
                            getString(error!!.errorCode)
                        }

                        runOnUiThread {
                            findViewById<TextView>(R.id.invalid_code).text = errorText
                            findViewById<TextView>(R.id.invalid_code).visibility = View.VISIBLE
                            findViewById<ProgressBar>(R.id.progress).visibility = View.INVISIBLE
                        }

                    }
                }
            }


            if(!(Sdk.Companion).ensureActivated(callback)) {

            }
            else{
                if(!PressApi.isReady(callback)) {
                }
                else{
            val logging = HttpLoggingInterceptor()
            logging.level = httpLogLevel()

            val formBody = FormBody.Builder()
                .add("organization", organisation)
                .add("email", email)
                .add("code", code)
                .build()

            val reqBuilder: Request.Builder = Request.Builder().url(PressApi.baseUrl + "/v1/signin/code")
            reqBuilder.addHeader("Origin", PressApi.origin)
            reqBuilder.addHeader("API-Key", PressApi.apiKey)
            reqBuilder.post(formBody)

            val request: Request = reqBuilder.build() 
            val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            clientBuilder.addInterceptor(logging)
            clientBuilder.connectTimeout(60, TimeUnit.SECONDS)
            clientBuilder.readTimeout(30, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(10, TimeUnit.SECONDS)
            val client: OkHttpClient = clientBuilder.build()

            // The third argument is false here, against true for the sign-up request.
            PressApi.request(client, request, false, true, callback)
        }
        }
    }

    /**
     * Sends the code, organisation and email as extras. CgvActivity is expected to return them,
     * because onActivityResult reads them back from the result intent rather than from the views.
     * The value 20 must match the check in onActivityResult.
     */
    private fun askCgv(code:String, organisation:String, email:String) {
        println("ASK CGV")
        val intent = Intent(getApplicationContext(), CgvActivity::class.java)
        intent.putExtra("code", code)
        intent.putExtra("organisation", organisation)
        intent.putExtra("email", email)
        startActivityForResult(intent, 20)
    }

    /**
     * Stores only the code in Session. The organization, email, login and alreadySignin parameters
     * are not read. finish() takes this screen off the back stack.
     */
    fun proceedSucceed(code:String, organization:String?, email:String?, login:String?, alreadySignin:Boolean) {
        Session.code = code
        Session.error = "OK"
        var intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Shows the message as a toast, stops the spinner and reveals the invalid_code view, which
     * keeps whatever text it last held.
     */
    private fun showError(message: String) {
        runOnUiThread {
            Toast.makeText(this@CodeActivity, message, Toast.LENGTH_LONG).show()
            findViewById<ProgressBar>(R.id.progress).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.invalid_code).visibility = View.VISIBLE
        }
    }

    /**
     * Shows the spinner first, for any request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("********************* ON ACTIVITY RESULT *************")
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE

        if (requestCode == 20) {
            // On RESULT_OK the data intent and its code, organisation and email extras must all be
            // present, or the !! operators throw. The early return leaves the spinner visible,
            // both while checkCode runs and when agreeCgv is false.
            if (resultCode == RESULT_OK) {
                val agree = data?.getBooleanExtra("agreeCgv", false)
                val passcode = data?.getStringExtra("code")
                val organisation = data?.getStringExtra("organisation")
                val email = data?.getStringExtra("email")
                println("********************* ON ACTIVITY RESULT CODE RESULT_OK *************")
                if (agree!!) {
                    findViewById<TextView>(R.id.invalid_code).visibility = View.INVISIBLE
                    checkCode(passcode!!, organisation!!, email!!)
                }
                return
            } else {
                // A null data intent yields a null error, which falls into the generic connection
                // message.
                var error = data?.getStringExtra("error") ?: null
                println("********************* ON ACTIVITY RESULT CODE NOT OK *************")

                // Only the exact string "decline" shows the terms-acceptance message. Any other
                // value, including null, shows "Erreur de connexion".
                findViewById<TextView>(R.id.invalid_code).text =
                    if (error == "decline") "Vous devez accepter les conditions générales"
                    else
                        "Erreur de connexion"

                findViewById<TextView>(R.id.invalid_code).visibility = View.VISIBLE
            }
        }
        // Reached on the not-OK path and for request codes other than 20. It hides the spinner
        // with GONE, while the other methods use INVISIBLE.
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_code)

        EventTracker.track("View_Access_Code")

        // Lets the layout draw behind the system bars while keeping its insets stable.
        this.getWindow()
            .getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Light status bar icons need API 23 (M), so the dark-icon flag and the transparent status
        // bar colour are applied only from that level up.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            findViewById<RelativeLayout>(R.id.base_layout).systemUiVisibility =findViewById<RelativeLayout>(R.id.base_layout).systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.transparent));
        }

        // Runs after every edit and starts the CGV step only when the code is exactly 6 characters
        // long. Deleting and retyping the last digit therefore opens CgvActivity again.
        findViewById<LinePinField>(R.id.et_pin).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (findViewById<LinePinField>(R.id.et_pin).text.toString().length == 6)
                {
                    val name = findViewById<EditText>(R.id.et_name).text.toString()
                    // A blank name or a blank email does nothing at all, with no message. Only an
                    // email that fails the pattern check gets the toast.
                    if(name.trim().length > 0)
                    {
                        val mail = findViewById<EditText>(R.id.et_mail).text.toString()
                        if(mail.trim().length > 0)
                        {
                            // The email is trimmed before the pattern check and again when it is
                            // passed on, so surrounding spaces never reach askCgv.
                            if(Patterns.EMAIL_ADDRESS.matcher( findViewById<EditText>(R.id.et_mail).text.toString().trim()).matches())
                            {
                                askCgv(findViewById<LinePinField>(R.id.et_pin).text.toString(),
                                    findViewById<EditText>(R.id.et_name).text.toString(),
                                    findViewById<EditText>(R.id.et_mail).text.toString().trim())
                            }
                            else
                            {
                                showError("Mail non valid")
                            }
                        }

                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // The Done key path checks for a non-blank name and a non-empty untrimmed email. It checks
        // neither the code length nor the email pattern, so a short code or a malformed email can
        // still reach CgvActivity.
        findViewById<LinePinField>(R.id.et_pin).setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val name = findViewById<EditText>(R.id.et_name).text.toString()
                    if(name.trim().length > 0)
                    {
                        val mail = findViewById<EditText>(R.id.et_mail).text.toString()
                        if(mail.length > 0)
                        {
                            askCgv(findViewById<LinePinField>(R.id.et_pin).text.toString(),
                                findViewById<EditText>(R.id.et_name).text.toString(),
                                findViewById<EditText>(R.id.et_mail).text.toString().trim())
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the default handling of the Done
                // action still runs.
                return false
            }
        })
    }
}
