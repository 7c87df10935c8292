/*
 * Declares an empty interface with no constants or methods.
 */
package com.duowan.live.live.living.guess;

public interface GuessReportConst {
}
