/*
 * Lists which parts of an order evaluation are deleted: none, star, evaluation or both.
 */
package com.duowan.kiwi.accompany.api;

public enum  ACOrderEvaluateStatus {
    NORMAL,
    STAR_DELETED,
    EVALUATE_DELETED,
    BOTH_DELETED
}
