/*
 * Runtime exception with a fixed Chinese message, used for the not-logged-in state.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

class NoLoginException : RuntimeException("没有登录")
