/*
 * Wraps an owner-producing lambda as a function object that forwards each call to it.
 */
package dev.lanlanex.hamrahkargozar.view.web

import androidx.lifecycle.ViewModelStoreOwner

class WebResultOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
