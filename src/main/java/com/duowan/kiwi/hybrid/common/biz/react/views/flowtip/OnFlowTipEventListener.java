/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.flowtip;

public interface OnFlowTipEventListener {

}
