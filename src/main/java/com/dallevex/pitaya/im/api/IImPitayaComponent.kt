package com.dallevex.pitaya.im.api

interface IImPitayaComponent {
    fun getUI(): IImPitayaUIModule
}
