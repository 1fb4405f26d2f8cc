package com.jaltabex.salonpresse.utils.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The view with this id in the holder's item view, looked up once. */
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    object : ReadOnlyProperty<RecyclerView.ViewHolder, V> {
        private var view: V? = null

        override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): V =
            view ?: thisRef.itemView.findViewById<V>(id).also { view = it }
    }
