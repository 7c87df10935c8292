/*
 * Checks one input value and signals a failed check with ValidationException.
 */
package com.duowan.ark.data.validator;

import com.dallevex.mtp.data.exception.ValidationException;

/**
 * 数据输入校验
 */
public interface Validator<E> {

    void validate(E e) throws ValidationException;
}
