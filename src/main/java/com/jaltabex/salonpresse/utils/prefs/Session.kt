/*
 * Exposes user fields as properties backed by the private "session" preferences file, with one
 * Prefs key each. Every read fetches the value afresh and gives null when it is unset. Every write
 * is saved in the background by apply.
 */
package com.jaltabex.salonpresse.utils.prefs

import android.content.Context
import com.jaltabex.salonpresse.DPApp
import com.jaltabex.salonpresse.utils.Prefs
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The signed-in user, kept in the app's shared preferences under the Prefs keys. */
object Session {
    var token by stored(Prefs.TOKEN)
    var organization by stored(Prefs.ORGANIZATION)
    var email by stored(Prefs.EMAIL)
    var login by stored(Prefs.LOGIN)
    var userKey by stored(Prefs.USERKEY)
    var code by stored(Prefs.CODE)
    /**
     * error is stored under the CHECKCODE key.
     */
    var error by stored(Prefs.CHECKCODE)

    private fun stored(key: String) = object : ReadWriteProperty<Session, String?> {
        private val preferences get() = DPApp.instance.getSharedPreferences("session", Context.MODE_PRIVATE)

        override fun getValue(thisRef: Session, property: KProperty<*>): String? = preferences.getString(key, null)

        // Writing null removes the key.
        override fun setValue(thisRef: Session, property: KProperty<*>, value: String?) = preferences.edit().putString(key, value).apply()
    }
}
