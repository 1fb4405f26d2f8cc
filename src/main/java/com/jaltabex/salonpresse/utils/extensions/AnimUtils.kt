/*
 * Sets the same target scale on both axes in one chained call.
 */
package com.jaltabex.salonpresse.utils.extensions

import android.view.ViewPropertyAnimator

fun ViewPropertyAnimator.scaleXY(value: Float): ViewPropertyAnimator = scaleX(value).scaleY(value)
