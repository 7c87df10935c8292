package com.duowan.kiwi.report1;

/**
 * Analyze count report support
 */
public interface ReportConst
{
}
