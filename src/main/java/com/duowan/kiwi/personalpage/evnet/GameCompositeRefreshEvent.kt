/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package com.duowan.kiwi.personalpage.evnet

class GameCompositeRefreshEvent
