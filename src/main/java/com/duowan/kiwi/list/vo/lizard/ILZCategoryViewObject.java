/*
 * Marker interface that types category view objects as ILZDynamicVO without adding members.
 */
package com.duowan.kiwi.list.vo.lizard;

import com.duowan.kiwi.listframe.lizard.ILZDynamicVO;

public interface ILZCategoryViewObject extends ILZDynamicVO {
}
