/*
 * Converts collections of external values to AbsRecord collections and back.
 */
package com.duowan.kiwi.props.impl.view.handdrawn

/**
 * 记录转换器
 */
internal interface IRecordConverter<T, R> {

    fun toRecord(t: Collection<T>): Collection<AbsRecord<R>>

    fun fromRecord(r: Collection<AbsRecord<R>>): Collection<T>

}
