/*
 * An interface with no members declared in its body.
 */
package com.duowan.kiwi.live.panel;

public interface LivePlayerReportConst {
}
