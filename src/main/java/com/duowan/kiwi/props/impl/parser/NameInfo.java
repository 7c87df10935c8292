/*
 * Nickname text area that adds nothing to TextArea's fields or behavior.
 */
package com.duowan.kiwi.props.impl.parser;

import com.duowan.kiwi.props.impl.parser.base.TextArea;

public class NameInfo extends TextArea {
}
