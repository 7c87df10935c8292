package com.dallevex.live.beginlive;

/**
 * Empty interface; it declares no constants or methods.
 */
public interface BeginLiveReportConst {

}
