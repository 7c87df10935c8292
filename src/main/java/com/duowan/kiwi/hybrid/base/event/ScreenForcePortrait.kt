/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.duowan.kiwi.hybrid.base.event

class ScreenForcePortrait
