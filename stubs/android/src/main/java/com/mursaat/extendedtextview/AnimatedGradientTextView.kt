// Stand-in for AnimatedGradientTextView (JitPack only, not served by Maven Central): a plain
// AppCompatTextView usable from XML, without the animated gradient. The app only uses
// TextView/View members on it.
package com.mursaat.extendedtextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AnimatedGradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
