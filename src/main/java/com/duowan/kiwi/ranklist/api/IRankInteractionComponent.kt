/*
 * Groups the ranking interaction UI entry point and its data module.
 */
package com.duowan.kiwi.ranklist.api

interface IRankInteractionComponent {
    val rankInteractionUI: IRankInteractionUI
    val rankInteractionModule: IRankInteractionModule
}
