/*
 * Single hook for sending a Hiicat report with a name and a reason.
 */
package com.duowan.base.report.tool;

/**
 * Hiicat Helper
 */
public interface IHiicatHelper {

    void reportHiicat(String name, String reason);
}
