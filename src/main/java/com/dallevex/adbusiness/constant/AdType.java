/*
 * Three ad type constants, ALL, AD and ELEMENT; their ordinal values follow this declaration
 * order.
 */
package com.dallevex.adbusiness.constant;

public enum AdType {
    ALL,    //所有类型广告
    AD,
    ELEMENT
}
