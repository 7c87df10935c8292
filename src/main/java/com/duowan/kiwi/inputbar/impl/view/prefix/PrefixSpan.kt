/*
 * Marker type used to find prefix spans among an Editable's spans.
 */
package com.duowan.kiwi.inputbar.impl.view.prefix

interface PrefixSpan
