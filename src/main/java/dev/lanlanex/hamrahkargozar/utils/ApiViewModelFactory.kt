/*
 * Supplies ViewModelProvider with an ApiViewModel built on the repository given here.
 */
package dev.lanlanex.hamrahkargozar.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dev.lanlanex.hamrahkargozar.ApiViewModel
import dev.lanlanex.hamrahkargozar.data.repository.ApiRepository

class ApiViewModelFactory(private val apiRepository: ApiRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is not read: an ApiViewModel is returned whatever class is asked for, through an
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ApiViewModel(apiRepository) as T
    }
}
