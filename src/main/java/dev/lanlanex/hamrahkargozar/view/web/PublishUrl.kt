/*
 * Publishes the WebView's current address on the event bus as a string event tagged "ADD".
 */
package dev.lanlanex.hamrahkargozar.view.web

import android.webkit.WebView

import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events

internal suspend fun publishUrl(view: WebView?) {
    EventBus.publish(Events.SendString("ADD", view?.url!!))
}
