/*
 * Merges LiveData streams of RepositoryData into the receiver MutableLiveData as success, loading
 * or error states. zipData registers two or four sources on a new MediatorLiveData, but every
 * callback writes into the receiver, not into the returned mediator. The caller has to observe
 * that mediator so its sources become active. The private check helpers read the latest data of
 * every source and run the transformer only when all of it is non-null. They finish in
 * finallyCheckPostErrorValue or finallyCheckPostLoadingValue, which use setValue, so calls must
 * happen on the main thread.
 */
package com.duowan.kiwi.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.duowan.kiwi.mvvm.repository.model.RepositoryData

/**
 * Copies message, data and statusCode into an error state; a null argument gives an error with the
 * fallback message and status -1.
 */
fun <T> MutableLiveData<RepositoryData<T>>.checkPostErrorValue(it: RepositoryData<T>?) {
    finallyCheckPostErrorValue(message = it?.message, data = it?.data, statusCode = it?.statusCode)
}

/**
 * Republishes only the data as loading, dropping message and statusCode.
 */
fun <T> MutableLiveData<RepositoryData<T>>.checkPostLoadingValue(it: RepositoryData<T>?) {
    finallyCheckPostLoadingValue(data = it?.data)
}

/**
 * Emits success only when both values and the transformer result are non-null; otherwise the
 * receiver keeps its previous value. For example, data1 = A with data2 = null writes nothing, so a
 * half-finished zip stays in loading.
 */
private fun <D, P, T> MutableLiveData<RepositoryData<T>>.checkPostSuccessValue(data1: D?, data2: P?, transformer: (D, P) -> T) {
    if (data1 != null && data2 != null) {
        val t = transformer.invoke(data1, data2)
        if (t != null) {
            value = RepositoryData.success(t)
        }
    }
}

/**
 * Every error write ends here: a null message becomes "server_error" and a null statusCode becomes
 * -1, so observers never see either as null.
 */
fun <T> MutableLiveData<RepositoryData<T>>.finallyCheckPostErrorValue(message: String?, data: T?, statusCode: Int?) {
    value =
        RepositoryData.error(msg = message ?: "server_error", data = data, statusCode = statusCode ?: -1)
}

/**
 * Every loading write ends here with no check against the current value; the duplicate suppression
 * lives in the zip helpers.
 */
fun <T> MutableLiveData<RepositoryData<T>>.finallyCheckPostLoadingValue(data: T?) {
    value = RepositoryData.loading(data = data)
}

/**
 * 两个接口成功后 去做合并 出来一个数据
 * 失败的话 以第一个接口回来的结构最终result
 * 如果dataSource1成功返回,dataSource2加载中,那么最后的结果是loading,如果会出现这种情况那么就不用这个方法
 * 合并来的数据有前台切后台加载的时候,为了不每次都触发不然会造成重复loading,后边的接口loading最终都不会进入执行流程,不会成功不会失败
 */
fun <T, D, P> MutableLiveData<RepositoryData<T>>.zipData(
    dataSource1: LiveData<RepositoryData<D>>,
    dataSource2: LiveData<RepositoryData<P>>,
    transformer: (D, P) -> T
): MediatorLiveData<RepositoryData<T>> {
    // The callbacks below never set this mediator's value; they write into the receiver.
    val data = MediatorLiveData<RepositoryData<T>>()
    data.addSource(dataSource1) {
        if (it.isError()) {
            // After this removal, later emissions from source2 no longer reach the receiver, so
            // the error stays unless source1 itself emits again.
            data.removeSource(dataSource2)
            checkPostErrorValue(it, dataSource1.value?.data, dataSource2.value?.data, transformer)
        } else if (it.isLoading()) {
            // Returns early while the receiver is already loading, so two sources reloading
            // together produce one loading value.
            checkPostLoadingValue(dataSource1.value?.data, dataSource2.value?.data, transformer)
        } else {
            // Any state that is neither error nor loading counts as success. If source2 is still
            // loading without data, nothing is written until source2 delivers.
            checkPostSuccessValue(dataSource1.value?.data, dataSource2.value?.data, transformer)
        }
    }
    data.addSource(dataSource2) {
        if (it.isError()) {
            data.removeSource(dataSource1)
            this.checkPostErrorValue(it, dataSource1.value?.data, dataSource2.value?.data, transformer)
        } else if (it.isLoading()) {
            this.checkPostLoadingValue(dataSource1.value?.data, dataSource2.value?.data, transformer)
        } else {
            this.checkPostSuccessValue(dataSource1.value?.data, dataSource2.value?.data, transformer)
        }
    }
    return data
}

/**
 * Single-source error mapping: the transformer runs only on non-null data, and message and
 * statusCode pass through with the defaults applied for nulls.
 */
fun <D, T> MutableLiveData<RepositoryData<T>>.checkPostErrorValue(
    it: RepositoryData<D>?,
    transformer: (D) -> T
) {
    if (it?.data == null) {
        finallyCheckPostErrorValue(message = it?.message, data = null, statusCode = it?.statusCode)
    } else {
        val t = transformer.invoke(it.data)
        finallyCheckPostErrorValue(message = it.message, data = t, statusCode = it.statusCode)
    }
}

/**
 * Single-source loading mapping; unlike the zip helpers it does not skip when the receiver is
 * already loading.
 */
fun <D, T> MutableLiveData<RepositoryData<T>>.checkPostLoadingValue(
    it: RepositoryData<D>?,
    transformer: (D) -> T
) {
    if (it?.data == null) {
        finallyCheckPostLoadingValue(data = null)
    } else {
        val t = transformer.invoke(it.data)
        finallyCheckPostLoadingValue(data = t)
    }
}

/**
 * Four-source success gate: all four values and the transformer result must be non-null, so three
 * of four present writes nothing.
 */
private fun <D, P, T, W, Y> MutableLiveData<RepositoryData<T>>.checkPostSuccessValue(
    data1: D?,
    data2: P?,
    data3: W?,
    data4: Y?,
    transformer: (D, P, W, Y) -> T
) {
    if (data1 != null && data2 != null && data3 != null && data4 != null) {
        val t = transformer.invoke(data1, data2, data3, data4)
        if (t != null) {
            value = RepositoryData.success(t)
        }
    }
}

/**
 * 四个接口成功后 去做合并 出来一个数据
 * dataSource1,dataSource2,dataSource3,dataSource4,谁最后完成 谁就调用的这个改变状态
 */
fun <T, D, P, W, Y> MutableLiveData<RepositoryData<T>>.zipData(
    dataSource1: LiveData<RepositoryData<D>>,
    dataSource2: LiveData<RepositoryData<P>>,
    dataSource3: LiveData<RepositoryData<W>>,
    dataSource4: LiveData<RepositoryData<Y>>,
    transformer: (D, P, W, Y) -> T
): MediatorLiveData<RepositoryData<T>> {
    val data = MediatorLiveData<RepositoryData<T>>()
    // All four callbacks follow this pattern, and an error from any source detaches the other
    // three.
    data.addSource(dataSource1) {
        if (it.isError()) {
            data.removeSource(dataSource2)
            data.removeSource(dataSource3)
            data.removeSource(dataSource4)
            checkPostErrorValue(
                it,
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        } else if (it.isLoading()) {
            checkPostLoadingValue(
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        } else {
            // All four values are re-read from the sources rather than taken from it, so whichever
            // source emits last sees the complete set and completes the merge.
            checkPostSuccessValue(
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        }
    }
    data.addSource(dataSource2) {
        if (it.isError()) {
            data.removeSource(dataSource1)
            data.removeSource(dataSource3)
            data.removeSource(dataSource4)
            checkPostErrorValue(
                it,
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        } else if (it.isLoading()) {
            checkPostLoadingValue(
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        } else {
            checkPostSuccessValue(
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        }
    }
    data.addSource(dataSource3) {
        if (it.isError()) {
            data.removeSource(dataSource2)
            data.removeSource(dataSource1)
            data.removeSource(dataSource4)
            checkPostErrorValue(
                it,
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        } else if (it.isLoading()) {
            checkPostLoadingValue(
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        } else {
            checkPostSuccessValue(
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        }
    }
    data.addSource(dataSource4) {
        if (it.isError()) {
            data.removeSource(dataSource2)
            data.removeSource(dataSource3)
            data.removeSource(dataSource1)
            checkPostErrorValue(
                it,
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        } else if (it.isLoading()) {
            checkPostLoadingValue(
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        } else {
            checkPostSuccessValue(
                dataSource1.value?.data,
                dataSource2.value?.data,
                dataSource3.value?.data,
                dataSource4.value?.data,
                transformer
            )
        }
    }
    return data
}

/**
 * Message and statusCode come from the failing source. Merged data is attached only when both
 * sources hold data: A and B give error(data = transformer(A, B)), while a missing B gives an
 * error with null data.
 */
private fun <D, P, T> MutableLiveData<RepositoryData<T>>.checkPostErrorValue(
    data: RepositoryData<*>,
    sourceData1: D?,
    sourceData2: P?,
    transformer: (D, P) -> T
) {
    if (sourceData1 != null && sourceData2 != null) {
        val t = transformer.invoke(sourceData1, sourceData2)
        finallyCheckPostErrorValue(message = data.message, data = t, statusCode = data.statusCode)
    } else {
        finallyCheckPostErrorValue(message = data.message, data = null, statusCode = data.statusCode)
    }
}

private fun <D, P, T> MutableLiveData<RepositoryData<T>>.checkPostLoadingValue(
    data1: D?,
    data2: P?,
    transformer: (D, P) -> T
) {
    // When source1 reports loading and then source2 reports loading, only the first call writes a
    // value.
    if (value?.isLoading() == true) {
        return
    }
    if (data1 != null && data2 != null) {
        val t = transformer.invoke(data1, data2)
        finallyCheckPostLoadingValue(data = t)
    } else {
        finallyCheckPostLoadingValue(data = null)
    }
}

/**
 * Merged data is attached to the error only when all four sources currently hold data.
 */
private fun <D, P, W, Y, T> MutableLiveData<RepositoryData<T>>.checkPostErrorValue(
    data: RepositoryData<*>,
    sourceData1: D?,
    sourceData2: P?,
    sourceData3: W?,
    sourceData4: Y?,
    transformer: (D, P, W, Y) -> T
) {
    if (sourceData1 != null && sourceData2 != null && sourceData3 != null && sourceData4 != null) {
        val t = transformer.invoke(sourceData1, sourceData2, sourceData3, sourceData4)
        finallyCheckPostErrorValue(message = data.message, data = t, statusCode = data.statusCode)
    } else {
        finallyCheckPostErrorValue(message = data.message, data = null, statusCode = data.statusCode)
    }
}

private fun <D, P, T, W, Y> MutableLiveData<RepositoryData<T>>.checkPostLoadingValue(
    data1: D?,
    data2: P?,
    data3: W?,
    data4: Y?,
    transformer: (D, P, W, Y) -> T
) {
    // Suppresses back-to-back loading values in the same way as the two-source helper.
    if (value?.isLoading() == true) {
        return
    }
    if (data1 != null && data2 != null && data3 != null && data4 != null) {
        val t = transformer.invoke(data1, data2, data3, data4)
        finallyCheckPostLoadingValue(data = t)
    } else {
        finallyCheckPostLoadingValue(data = null)
    }
}
