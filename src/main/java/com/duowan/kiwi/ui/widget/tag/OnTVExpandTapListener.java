/*
 * Declares no methods and so places no contract on implementers.
 */
package com.duowan.kiwi.ui.widget.tag;

public interface OnTVExpandTapListener{
}
