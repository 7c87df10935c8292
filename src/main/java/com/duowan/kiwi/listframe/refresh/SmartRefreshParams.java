/*
 * Binds the generic view-parameter base to SmartRefreshLayout and adds no members.
 */
package com.duowan.kiwi.listframe.refresh;

import com.duowan.kiwi.listline.params.BaseViewParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshParams extends BaseViewParams<SmartRefreshLayout> {
}
