/*
 * Lists the case transforms used by CustomTextTransformSpan; NONE and UNSET both leave text
 * unchanged.
 */
package com.dallevex.lizard.component.span;

/**
 * 文本大小写变换方式
 */
public enum TextTransform {
    NONE,
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE,
    UNSET;
}
