/*
 * Unchecked exception meaning no game card has ever been filled in.
 */
package com.duowan.kiwi.im.messagelist.gamecard.model

class GameCardNotExistException : RuntimeException("从未填写过游戏名片")
