/*
 * Exposes the motorcade data module and its UI factory through two getters.
 */
package com.duowan.kiwi.motorcade.api

interface IMotorcadeComponent {
    fun getModule(): IMotorcadeModule

    fun getUI(): IMotorcadeUI
}
