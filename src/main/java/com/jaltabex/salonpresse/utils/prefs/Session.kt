package com.jaltabex.salonpresse.utils.prefs

import android.content.Context
import com.jaltabex.salonpresse.DPApp
import com.jaltabex.salonpresse.utils.Prefs

/** The signed-in user, kept in the app's shared preferences. */
object Session {
    private val preferences get() = DPApp.instance.getSharedPreferences("session", Context.MODE_PRIVATE)

    private fun read(key: String): String? = preferences.getString(key, null)

    private fun write(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    var token: String?
        get() = read(Prefs.TOKEN)
        set(value) = write(Prefs.TOKEN, value)
    var organization: String?
        get() = read(Prefs.ORGANIZATION)
        set(value) = write(Prefs.ORGANIZATION, value)
    var email: String?
        get() = read(Prefs.EMAIL)
        set(value) = write(Prefs.EMAIL, value)
    var loging: String?
        get() = read(Prefs.LOGIN)
        set(value) = write(Prefs.LOGIN, value)
    var userkey: String?
        get() = read(Prefs.USERKEY)
        set(value) = write(Prefs.USERKEY, value)
    var code: String?
        get() = read(Prefs.CODE)
        set(value) = write(Prefs.CODE, value)
    var error: String?
        get() = read(Prefs.CHECKCODE)
        set(value) = write(Prefs.CHECKCODE, value)
}
