/*
 * Gives callers the poke UI extender, used for the nearby-entry check.
 */
package com.duowan.kiwi.poke.api

interface IPokeComponent {
	fun getUIExtender(): IPokeUIExtender
}
