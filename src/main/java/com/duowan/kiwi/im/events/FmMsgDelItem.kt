/*
 * Stateless marker class with no fields, so instances differ only by identity.
 */
package com.duowan.kiwi.im.events

class FmMsgDelItem
