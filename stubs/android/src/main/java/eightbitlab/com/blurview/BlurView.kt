// Stand-in for BlurView (JitPack only, not served by Maven Central): a plain FrameLayout usable
// from XML. The app calls no BlurView method, so nothing is blurred.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
