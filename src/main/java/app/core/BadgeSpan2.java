/*
 * Turns a badge into an image span: the constructor builds the badge image URL from the badge
 * level and super-fans type, and createWebpSpan later wraps the loaded local image file as a span
 * that carries the same badge info.
 */
package app.core;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.badge.view.utils.SuperFansUtil;
import com.duowan.kiwi.ui.span.IRefreshableSpan;

public class BadgeSpan2 extends WebpEmoticonDecoration {

    public final BadgeInfo badgeInfo;

    public BadgeSpan2(BadgeInfo info, String url, int width, int height) {
        super(BadgeTextHelper.buildBadgeUrl(url, info.iBadgeLevel, SuperFansUtil.getSuperFansType(info)), width, height);
        badgeInfo = info;
    }

    @Override
    public IRefreshableSpan createWebpSpan(String localPath) {
        // The margins from the decoration become the span's start and end padding, so the badge
        // keeps its spacing from the surrounding text.
        BadgeImageSpan imageSpan = new BadgeImageSpan(localPath, DraweeHelper.prepareDraweeHolder(BaseApp.gContext, localPath, null, true));
        imageSpan.setStartPadding(getLeftMargin());
        imageSpan.setEndPadding(getRightMargin());
        imageSpan.setBadgeInfo(badgeInfo);
        return imageSpan;
    }
}
