/*
 * Declares a DSL marker, so nested builder lambdas cannot implicitly reach outer annotated
 * receivers.
 */
package com.duowan.kiwi.kotlinext

@DslMarker
annotation class SyntaxExtend
