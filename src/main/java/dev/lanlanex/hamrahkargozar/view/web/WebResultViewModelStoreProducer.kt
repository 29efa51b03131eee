/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first call triggers that
 * owner's initialization.
 */
package dev.lanlanex.hamrahkargozar.view.web

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class WebResultViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
