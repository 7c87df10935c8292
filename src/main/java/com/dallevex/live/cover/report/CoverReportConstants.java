package com.dallevex.live.cover.report;

/**
 * 上报相关的常量
 *
 */
public interface CoverReportConstants {
}
