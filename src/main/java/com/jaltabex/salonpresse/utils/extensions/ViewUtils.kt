/*
 * Loads a remote image into an ImageView with rounded corners, through the API's shared OkHttp
 * client. The tag holds the latest url asked for, so a late answer for a url the view no longer
 * shows, as after recycling, is dropped.
 */
package com.jaltabex.salonpresse.utils.extensions

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.auth.PressApi
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Shows the placeholder, then the image at url with rounded corners once it is loaded. */
fun ImageView.loadImgRoundedCorner(url: String, radius: Int, placeholder: Int) {
    setImageResource(placeholder)
    tag = url
    PressApi.client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {}

        override fun onResponse(call: Call, response: Response) {
            // Decoding runs on OkHttp's thread and only the swap is posted; an error status or
            // undecodable data keeps the placeholder.
            val bitmap = response.use { if (it.isSuccessful) BitmapFactory.decodeStream(it.body()!!.byteStream()) else null } ?: return
            post {
                if (tag == url) setImageDrawable(RoundedBitmapDrawableFactory.create(resources, bitmap).apply { cornerRadius = radius.toFloat() })
            }
        }
    })
}
