/*
 * Empty interface that declares no constants or methods.
 */
package com.duowan.live.music.constants;

public interface SubMusicReportConst {
}
