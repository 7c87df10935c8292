/*
 * Sort-order strings passed to paged message queries.
 */
package com.duowan.kiwi.im

const val ORDER_DESC = "desc"
const val ORDER_ASC = "asc"
