package com.duowan.kiwi.immersepage.api

/**
 * 这个接口是为了标志当前的Activity是一个沉浸页的Activity
 */
interface IImmersePageActivity
