/*
 * Supplies CreationExtras for a ViewModel lookup by trying, in order, an explicit producer, then
 * the owner's defaults when the owner has a default factory, then an empty set.
 */
package dev.lanlanex.hamrahkargozar.view.web

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class WebResultCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // The owner Lazy is resolved only when no explicit producer was given.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
