/*
 * Gives access to the love-letter feature's module and its UI entry points.
 */
package com.dallevex.kiwi.loveletter.api

interface ILoveLetterComponent {
    /**
     * IModule
     */
    fun getModule(): ILoveLetterModule

    /**
     * IUI
     */
    fun getUi(): ILoveLetterUI
}
