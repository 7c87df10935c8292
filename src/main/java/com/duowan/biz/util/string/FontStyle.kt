/*
 * Font styles that parseFontStyle maps to Typeface style constants.
 */
package com.duowan.biz.util.string

enum class FontStyle{
    Normal,
    Bold,
    Italic,
    BoldItalic
}
