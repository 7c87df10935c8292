/*
 * Declares an empty class with no members or behaviour.
 */
package com.duowan.kiwi.loginui.impl.pages

class MobileLoginVerifyFinish
