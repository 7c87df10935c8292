package com.dallevex.pitaya.home.main.recommend.domain.descriptor

interface ViewCardStatisticDescriptor {

    fun getViewCardStyle(): Int
    
    /**
     * Unlike the other getters, the trace is non-null, while the style is an Int.
     */
    fun getViewCardTrace(): String
}
