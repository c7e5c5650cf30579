// Stand-in for the dots loading view LoadingFady (JitPack only, not served by Maven Central): a
// plain, empty LinearLayout usable from XML, without dots or animation. The app only toggles its
// visibility.
package com.razzaghimahdi78.dotsloading.linear

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class LoadingFady @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
