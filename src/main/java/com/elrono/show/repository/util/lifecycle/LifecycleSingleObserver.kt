/*
 * Single counterpart: a SingleObserver tied to a LifecycleOwner, disposing its upstream on
 * ON_DESTROY. If the owner is already destroyed, init disposes immediately instead of registering.
 * onSubscribe stores one Disposable through setOnce and calls onStart only on success. Once
 * disposed, upstream holds the DISPOSED marker, so a Disposable delivered afterwards is disposed
 * on arrival and isDisposed stays true.
 */
package com.elrono.show.repository.util.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.util.EndConsumerHelper
import java.util.concurrent.atomic.AtomicReference

abstract class LifecycleSingleObserver<T : Any>(private val lifecycleOwner: LifecycleOwner):SingleObserver<T>, Disposable {

    private val upstream = AtomicReference<Disposable>()

    private val lifecycleObserver = object :LifecycleObserver{
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroyEvent(){
            if (!isDisposed){
                dispose()
            }
        }
    }

    init {
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED){
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }else{
            dispose()
        }
    }

    protected fun onStart() {}

    override fun onSubscribe(d: Disposable) {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED){
            // Disposing here turns setOnce into a no-store that disposes d.
            dispose()
        }
        if (EndConsumerHelper.setOnce(upstream, d, javaClass)) {
            onStart()
        }
    }

    /**
     * True only once dispose has run; a plain null upstream reads false.
     */
    override fun isDisposed(): Boolean = upstream.get() === DisposableHelper.DISPOSED

    final override fun dispose() {
        DisposableHelper.dispose(upstream)
    }
}
