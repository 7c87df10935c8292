package com.duowan.kiwi.userpet.impl

/**
 * Status values for a pet: 0 is offline and 1 is online.
 */
const val USER_PET_OFFLINE = 0
const val USER_PET_ONLINE = 1
