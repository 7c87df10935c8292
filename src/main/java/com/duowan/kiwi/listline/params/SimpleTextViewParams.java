package com.duowan.kiwi.listline.params;

import com.duowan.kiwi.ui.widget.SimpleTextView;

/**
 * Params of a SimpleTextView; its callers use only what BaseViewParams applies.
 */
public class SimpleTextViewParams extends BaseViewParams<SimpleTextView> {
}
