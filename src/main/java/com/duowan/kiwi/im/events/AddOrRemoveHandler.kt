/*
 * Value holder with one read-only Boolean, addHandler, fixed at construction.
 */
package com.duowan.kiwi.im.events

class AddOrRemoveHandler(val addHandler: Boolean)
