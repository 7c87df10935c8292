/*
 * Builds highlighted text for a moment with a search keyword and a magnifier icon, and wires up
 * click and exposure reporting for it. getTopSearchSpan appends the keyword to the text and then
 * defers to getSearchSpan. getSearchSpan picks the icon, builds one click action shared by the
 * span and, optionally, the whole view, and hands everything to HighLightSpanUtil. Click and
 * exposure reports carry the same four properties: moment id, keyword, keyword type and trace id.
 */
package com.duowan.kiwi.search.api.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.duowan.HUYA.MomentMagnifierItem;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.prereport.RealReportCallback;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.search.api.report.ReportConst;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.utils.HighLightSpanUtil;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 提供带放大镜的Span。可以处理放大镜点击、曝光打点等
 */

public class SearchSpanUtil {

    // 在输入文本后追加放大镜关键词，再生成Span
    public static CharSequence getTopSearchSpan(View attachView, boolean isWholeViewClickable, String inputString, final long momentId, final MomentMagnifierItem magnifierItem, int textColor, boolean isLightTheme, final RefInfo refInfo) {
        // With a null item the text passes through unchanged and getSearchSpan returns it as is;
        // e.g. input "abc" with keyword "xyz" becomes "abcxyz", so the keyword sits at the end of
        // the text to be highlighted.
        StringBuilder sb = new StringBuilder(inputString);
        if (magnifierItem != null) {
            sb.append(magnifierItem.sKeyword);
        }
        return getSearchSpan(attachView, isWholeViewClickable, sb.toString(), momentId, magnifierItem, textColor, isLightTheme, refInfo);
    }

    public static CharSequence getSearchSpan(final View attachView, final boolean isWholeViewClickable, String inputString, final long momentId, final MomentMagnifierItem magnifierItem, int textColor, boolean isLightTheme, final RefInfo refInfo) {
        // With no item or empty text, the text comes back plain, so no listener, icon or exposure
        // report is set up.
        if (magnifierItem == null || FP.empty(inputString)) return inputString;
        final String searchWord = magnifierItem.sKeyword;
        Drawable drawable = null;
        // The icon depends on magnifier type and theme; any type other than 1 or 2 leaves drawable
        // null, so the keyword is highlighted without an icon.
        if (magnifierItem.iMagnifierType == 1) {
            drawable = BaseApp.gContext.getDrawable(isLightTheme ? 2131235628 : 2131235629);
        } else if (magnifierItem.iMagnifierType == 2) {
            drawable = BaseApp.gContext.getDrawable(isLightTheme ? 2131235630 : 2131235631);
        }
        // One click action serves both the whole-view and span paths: it marks the page change
        // with refInfo before launching sAction, then reports the click.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefManager.getInstance().markChangePage(refInfo);
                ServiceCenter2.getService(ISpringBoard.class).iStart(BaseApp.gContext, magnifierItem.sAction);

                Map<String, String> properties = new HashMap<>(3);
                MapUtils.put(properties, "post", momentId + "");
                MapUtils.put(properties, "keyword", searchWord);
                MapUtils.put(properties, "keyword_type", magnifierItem.iMagnifierType + "");
                MapUtils.put(properties, "traceid", magnifierItem.sTraceId);
                ServiceCenter2.getService(INewReportModule.class).eventWithRef(ReportConst.CLICK_SEARCH_MAGNIFIER, refInfo, properties);
            }
        };

        // When the whole view is clickable, the view gets the click action and the span callback
        // below ignores taps, so a tap is handled once; otherwise the view's listener is left
        // untouched.
        if (isWholeViewClickable) {
            attachView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v);
                }
            });
        }
        HighLightSpanUtil.HighLightSpanBuilder builder = new HighLightSpanUtil.HighLightSpanBuilder();
        builder.setFullText(inputString);
        builder.setKeyword(searchWord);
        builder.setIcon(drawable);
        builder.setColor(textColor);
        builder.setPosition(1); // mode 1 taken as the built position 1: icon after the keyword (guess)
        // setImageAlign(3): the built PaddedImageSpan places the icon itself
        builder.setCallback(new HighLightSpanUtil.HighLightSpanCallback() {
                    @Override
                    public void onSpanClick(View view, Object data) {
                        if (!isWholeViewClickable) {
                            clickListener.onClick(view);
                        }
                    }

                    @Override
                    public void onSpanBind(Object data) {
                        // Each bind registers a new visibility callback on attachView; hasReport
                        // keeps one callback from reporting more than once, but a later bind
                        // creates another callback with its own flag.
                        ServiceCenter2.getService(IReportToolModule.class).getPreReportHelper().reportWhenVisible(attachView, new RealReportCallback() {

                            public boolean hasReport = false;

                            @Override
                            public void onRealReport() {
                                if (hasReport) return;
                                hasReport = true;
                                Map<String, String> properties = new HashMap<>(3);
                                MapUtils.put(properties, "post", momentId + "");
                                MapUtils.put(properties, "keyword", searchWord);
                                MapUtils.put(properties, "keyword_type", magnifierItem.iMagnifierType + "");
                                MapUtils.put(properties, "traceid", magnifierItem.sTraceId);
                                ServiceCenter2.getService(INewReportModule.class).eventWithRef(ReportConst.SHOW_SEARCH_MAGNIFIER, refInfo, properties);
                            }
                        });
                    }
                });
        return HighLightSpanUtil.highlight(builder);
    }

}
