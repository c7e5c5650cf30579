/*
 * Observable counterpart: an Observer whose upstream is disposed when its LifecycleOwner reaches
 * ON_DESTROY. init adds a lifecycle observer unless the owner is already destroyed, in which case
 * it disposes immediately. onSubscribe keeps the first Disposable through setOnce and then calls
 * the overridable onStart hook. Unlike the other variants, dispose also unregisters the lifecycle
 * observer, so a manual dispose detaches from the lifecycle as well.
 */
package com.elrono.show.repository.util.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.util.EndConsumerHelper
import java.util.concurrent.atomic.AtomicReference

abstract class LifecycleObservableObserver<T : Any>(private val lifecycleOwner: LifecycleOwner):Observer<T>, Disposable{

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

    /**
     * Called once, right after the first Disposable is stored.
     */
    protected open fun onStart() {}

    override fun onSubscribe(d: Disposable) {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED){
            // Marks upstream DISPOSED, so setOnce below disposes d and onStart does not run.
            dispose()
        }
        if (EndConsumerHelper.setOnce(upstream, d, javaClass)) {
            onStart()
        }
    }

    override fun isDisposed(): Boolean = upstream.get() === DisposableHelper.DISPOSED

    final override fun dispose() {
        // Runs on every path into dispose, including ON_DESTROY and the destroyed-owner case in
        // init.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        DisposableHelper.dispose(upstream)
    }
}
