/*
 * Empty interface that declares no constants and no methods.
 */
package com.dallevex.accompany.constants;

public interface AccompanyReportConst {
}
