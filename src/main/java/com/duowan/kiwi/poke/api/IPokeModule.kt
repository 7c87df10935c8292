/*
 * Empty interface that PokeModule implements; it declares no members.
 */
package com.duowan.kiwi.poke.api

interface IPokeModule {
}
