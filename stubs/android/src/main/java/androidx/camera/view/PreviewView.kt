// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served by the registries; a
// device): a FrameLayout usable from XML whose surfaceProvider shows the stand-in camera's picture
// (androidx.camera.core.CameraSelector) in a child ImageView, centre-cropped.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Fixed crop; the real PreviewView lets callers set scaleType.
     */
    private val frameView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(frameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { frame ->
        if (frame == null) frameView.setImageDrawable(null) else frameView.setImageBitmap(frame)
    }
}
