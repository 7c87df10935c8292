/*
 * Immutable value holding one isShow flag for the FmOffice red dot.
 */
package com.dallevex.im.api

data class IsShowFmOfficeRedDot(val isShow: Boolean)
