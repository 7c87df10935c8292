/*
 * Empty interface: it declares no methods and carries no state.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.section;

public interface ListBase {

}
