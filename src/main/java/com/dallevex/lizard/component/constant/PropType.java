/*
 * Tags naming a property's value type: default, color or dynamic string.
 */
package com.dallevex.lizard.component.constant;

public interface PropType {

    String DEFAULT = "__default_type__";
    String COLOR = "color";
    String DYNAMIC_STR = "dynamicString";
}
