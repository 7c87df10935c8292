/*
 * Empty interface declaring no constants or methods.
 */
package com.duowan.live.live.living.vote;

public interface VoteReportConst {
}
