/*
 * Builds a site's icon address by swapping the URL's path for /favicon.ico and announces it
 * through two events.
 */
package dev.lanlanex.hamrahkargozar.view.web

import android.net.Uri

import dev.lanlanex.hamrahkargozar.utils.events.ActionEventBus
import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events

suspend fun sendIconSite(url: String) {
    val uri = Uri.parse(
        url
    ).buildUpon().path("/favicon.ico").build().toString()
    EventBus.publish(Events.SendString("IconSite", uri))
    EventBus.publish(ActionEventBus.SetIconToSite(uri))
}
