/*
 * Groups small immutable data classes, each wrapping a loading flag, result text, user, key-value
 * pair or bookmark as one value.
 */
package dev.lanlanex.hamrahkargozar.utils.events

import dev.lanlanex.hamrahkargozar.data.model.BookmarkEntity
import dev.lanlanex.hamrahkargozar.data.model.UserEntity

/**
 * Its classes are nested, not inner, so they are built without an Events instance.
 */
class Events {
    data class IsLoading(val isLoading: Boolean)
    data class IsLoadingString(val isLoading: Boolean, val result: String)
    data class IsResult(val isResult: String)
    data class SendUser(val userEntity: UserEntity)
    data class SendString(val key: String, val value: String)
    data class SendBookmark(val bookmarkEntity: BookmarkEntity)
}
