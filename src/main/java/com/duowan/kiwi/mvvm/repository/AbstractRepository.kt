/*
 * Wraps suspend network calls and local data sources into LiveData streams of RepositoryData for
 * subclasses to expose. Work runs in a main-dispatcher scope backed by a SupervisorJob, and
 * blocking calls switch to the IO dispatcher. fetchLocalNetworkBoundData feeds the first local
 * value into fetchNetworkData. Failed requests whose codes are flagged reach the subclass through
 * onTokenError.
 */
package com.duowan.kiwi.mvvm.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.duowan.kiwi.mvvm.repository.model.RepositoryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AbstractRepository {
    /**
     * The getter rebuilds the scope whenever its Job is no longer active, so launches after
     * cancel() run in a fresh scope instead of being dropped. The SupervisorJob keeps one failed
     * launch from cancelling the others.
     */
    private var repositoryScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        get() {
            if (field.coroutineContext[Job]?.isActive == true) {
                return field
            } else {
                field = CoroutineScope(Dispatchers.Main + SupervisorJob())
                return field
            }
        }

    /**
     * Runs the request on the IO dispatcher and turns any Exception into a WebResponse built with
     * -1, so callers always get a value back instead of a thrown error.
     */
    private suspend fun <T> invokeFunction(function: suspend () -> WebResponse<T>): WebResponse<T> {
        return withContext(Dispatchers.IO) {
            try {
                function.invoke()
            } catch (e: Exception) {
                Log.e(TAG, "invokeFunction: ${e.message}")
                WebResponse<T>(-1)
            }
        }
    }

    /**
     * Cancels every job launched so far; the getter hands out a new scope on the next access.
     */
    fun cancel() {
        repositoryScope.cancel()
    }

    fun <T> fetchLocalNetworkBoundData(
        requestFun: suspend () -> WebResponse<T>,
        localSourceLiveData: LiveData<T>,
        onWebSuccess: ((T) -> Unit)? = null
    ): LiveData<RepositoryData<T>> {
        val data = MediatorLiveData<RepositoryData<T>>()

        data.value = RepositoryData.loading()

        // Only the first local emission is used. The source is removed at once, its value is shown
        // as loading, and the network fetch starts from there.
        data.addSource(localSourceLiveData) {
            data.removeSource(localSourceLiveData)
            data.value = RepositoryData.loading(it)

            val networkSource = fetchNetworkData(false, requestFun = requestFun)
            data.addSource(networkSource) { webResponse ->
                "fetchLocalNetworkBoundData: ${webResponse.status}"
                // This source is also one-shot. onWebSuccess runs on IO before the result is
                // published, so local storage is updated first. On failure, the error keeps the
                // local value it.
                data.removeSource(networkSource)

                repositoryScope.launch(Dispatchers.IO) {
                    if (onWebSuccess != null && webResponse.isSuccess()) {
                        val dataT = webResponse.data
                        if (dataT != null) {
                            // 更新本地数据
                            onWebSuccess.invoke(dataT)
                        }
                    }

                    withContext(Dispatchers.Main) {
                        if (webResponse.isSuccess()) {
                            data.value = webResponse
                        } else {
                            data.value = RepositoryData.error(
                                webResponse.message ?: "Error msg is empty.",
                                it,
                                webResponse.statusCode
                            )
                        }
                    }
                }
            }
        }

        return data
    }

    fun <T> fetchNetworkData(
        withLoadingStatus: Boolean = false,
        saveToLocal: ((T) -> Unit)? = null,
        requestFun: suspend () -> WebResponse<T>
    ): LiveData<RepositoryData<T>> {
        val data = MutableLiveData<RepositoryData<T>>()

        // Runs on the main dispatcher but posts its values, so the first value can arrive after
        // the method returns.
        repositoryScope.launch {
            if (withLoadingStatus) {
                data.postValue(RepositoryData.loading())
            }

            val result = invokeFunction(requestFun)

            // 异常
            if (!result.isSuccessful()) {
                // On failure, the error carries the exception message or server_error, plus the
                // result's data and code. Flagged codes also call onTokenError, and no success
                // value follows.
                val error: String = result.exception?.message ?: "server_error"

                data.postValue(RepositoryData.error(error, result.data, result.code))

                if (RepositoryData.isSpecificErrorToken(result.code)) {
                    onTokenError(result.code)
                }

                return@launch
            } else if (saveToLocal != null) {
                // 后台保存或更新数据
                withContext(Dispatchers.IO) {
                    // The save finishes before success is posted. Null data skips the save but
                    // still posts success with null.
                    result.data?.let(saveToLocal)
                }
            }

            data.postValue(RepositoryData.success(result.data))
        }

        return data
    }

    fun <T> loadLocalBoundData(localSource: LiveData<T?>): LiveData<RepositoryData<T>> {
        val data = MediatorLiveData<RepositoryData<T>>()

        data.value = RepositoryData.loading<T>()

        // Only the first value counts, and a null value becomes an error.
        data.addSource(localSource) {
            data.removeSource(localSource)
            if (it != null) {
                data.value = RepositoryData.success(it)
            } else {
                data.value = RepositoryData.error("Local is null")
            }
        }

        return data
    }

    fun <T> loadLocalBoundData(
        function: suspend () -> T?
    ): LiveData<RepositoryData<T>> {
        val data = MutableLiveData<RepositoryData<T>>()

        repositoryScope.launch {
            val result = try {
                withContext(Dispatchers.IO) {
                    function.invoke()
                }
            } catch (e: Exception) {
                Log.e(TAG, "loadLocalBoundData: ${e.message}")
                data.postValue(RepositoryData.error(e.message ?: "local data error"))
                return@launch
            }

            // A null result is reported as an error, and an exception thrown by function is
            // posted as an error above.
            if (result == null) {
                data.postValue(RepositoryData.error("local data error"))
            } else {
                data.postValue(RepositoryData.success(result))
            }
        }

        return data
    }

    /**
     * Called from fetchNetworkData on the main dispatcher, for a failed request whose code
     * RepositoryData.isSpecificErrorToken accepts.
     */
    abstract fun onTokenError(code: Int)

    companion object {
        const val TAG = "AbstractRepository"
    }
}
