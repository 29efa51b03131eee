/*
 * Runs two network calls through ApiRepository on viewModelScope and publishes each outcome as a
 * Result in its own StateFlow. Each call checks connectivity first and, when offline, emits a
 * failure without touching the repository. A response counts as success only when its status is
 * successful and its body is non-null. Thrown exceptions become failures too, so every finished
 * call leaves a value in its flow.
 */
package dev.lanlanex.hamrahkargozar

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.lanlanex.hamrahkargozar.data.model.BodyUserInstaller
import dev.lanlanex.hamrahkargozar.data.model.ResponseUserCheckUpdate
import dev.lanlanex.hamrahkargozar.data.model.ResponseUserInstaller
import dev.lanlanex.hamrahkargozar.data.repository.ApiRepository
import dev.lanlanex.hamrahkargozar.utils.TimeUtils
import dev.lanlanex.hamrahkargozar.utils.network.NetworkUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ApiViewModel(private val apiRepository: ApiRepository) : ViewModel() {

    /**
     * Null until the first call finishes; each later call overwrites it, so observers see only the
     * latest outcome.
     */
    private val _checkUpdateState = MutableStateFlow<Result<ResponseUserCheckUpdate>?>(null)
    val checkUpdateState: StateFlow<Result<ResponseUserCheckUpdate>?> = _checkUpdateState

    private val _postNumberInstaller = MutableStateFlow<Result<ResponseUserInstaller>?>(null)
    val postNumberInstaller: StateFlow<Result<ResponseUserInstaller>?> = _postNumberInstaller

    fun callGetCheckUpdate(context: Context) {
        viewModelScope.launch {

            if (!NetworkUtils.isInternetAvailable(context)) {
                // The offline message depends on the language code: "fa" gets the localized text,
                // any other code gets English.
                val currentLanguage = TimeUtils.getCurrentLanguage(context)
                if (currentLanguage == "fa") {
                    _checkUpdateState.value =
                        Result.failure(Exception("اتصال اینترنت قطع است !"))
                } else {
                    _checkUpdateState.value =
                        Result.failure(Exception("No Internet Connection !"))

                }

                // Ends the coroutine so the repository is never called while offline.
                return@launch

            } else {

                try {
                    val response = apiRepository.getCheckUpdate(context)

                    // Checking the body for null here is what keeps the !! on the next line from
                    // throwing.
                    if (response.isSuccessful && response.body() != null) {

                        _checkUpdateState.value = Result.success(response.body()!!)

                    } else {

                        _checkUpdateState.value =
                            Result.failure(Exception("Check Update failed: ${response.message()}"))

                    }

                } catch (e: Exception) {

                    // Any Exception from the repository call is wrapped with its message, so a
                    // failed request never leaves the state at its old value.
                    _checkUpdateState.value =
                        Result.failure(Exception("Network error: ${e.message}"))
                }

            }

        }

    }

    fun callPostNumberInstaller(context: Context, bodyUserInstaller: BodyUserInstaller) {
        viewModelScope.launch {

            if (!NetworkUtils.isInternetAvailable(context)) {
                // This offline message is the same whatever the device language.
                _postNumberInstaller.value =
                    Result.failure(Exception("اتصال اینترنت قطع است !"))
                return@launch

            } else {

                try {
                    val response = apiRepository.postNumberInstaller(context, bodyUserInstaller)

                    if (response.isSuccessful && response.body() != null) {

                        _postNumberInstaller.value = Result.success(response.body()!!)

                    } else {

                        _postNumberInstaller.value =
                            Result.failure(Exception("Number Installer failed: ${response.message()}"))

                    }

                } catch (e: Exception) {

                    _postNumberInstaller.value =
                        Result.failure(Exception("Network error: ${e.message}"))
                }
            }
        }
    }


}
