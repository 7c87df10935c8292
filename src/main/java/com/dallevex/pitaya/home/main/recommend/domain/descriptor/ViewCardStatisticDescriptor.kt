/*
 * Declares a card's integer style and its non-null trace string.
 */
package com.dallevex.pitaya.home.main.recommend.domain.descriptor

interface ViewCardStatisticDescriptor {

    val viewCardStyle: Int
    
    val viewCardTrace: String
}
