/*
 * Converts dp values to pixels with the system display density.
 */
package com.dalmelin.pj333.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Truncates: 3 at density 1.5 gives 4.
 */
val Int.dp: Int get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

val Float.dp: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
