// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served by the
// registries; a device): getInstance(context) (an already completed ListenableFuture),
// bindToLifecycle and unbindAll. Binding hands the stand-in camera (see
// androidx.camera.core.CameraSelector) to the use cases; the owner's ON_DESTROY unbinds them.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = mutableSetOf<UseCase>()

    fun bindToLifecycle(owner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        useCases.forEach { it.camera = cameraSelector }
        bound += useCases
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) unbind(useCases.toList())
        })
    }

    fun unbindAll() = unbind(bound.toList())

    private fun unbind(useCases: List<UseCase>) {
        useCases.filter { bound.remove(it) }.forEach { it.camera = null }
    }

    companion object {
        private val instance = ProcessCameraProvider()

        /**
         * Context is ignored and the future is already done; the real one completes after CameraX
         * initializes.
         */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            Futures.immediateFuture(instance)
    }
}
