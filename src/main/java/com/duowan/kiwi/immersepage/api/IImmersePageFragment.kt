package com.duowan.kiwi.immersepage.api

/**
 * 这个接口是为了标志当前的Fragment是一个沉浸页的Fragment
 */
interface IImmersePageFragment {
}
