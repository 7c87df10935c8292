/*
 * Result for one op string: granted and rationale flags, both mutable.
 */
package com.guoxiaoxing.phoenix.picker.permission

data class Permission(val opStr: String, var granted: Boolean, var showRational: Boolean = false)
