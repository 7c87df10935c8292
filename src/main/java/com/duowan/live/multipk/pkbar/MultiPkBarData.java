/*
 * Describes a score bar laid out on a fixed 1686 by 232 canvas as a list of positioned images,
 * texts, avatars and animations, and serializes it to one JSON tree through toJson. The
 * constructor places every element at its default rect. The setters then change that shared state
 * in place: setProgress moves the split between the two bar halves and may create one-shot
 * particle moves, the avatar methods rebuild the avatar items only when their URL list changes,
 * and startCrownAnimator adds a fading overlay above a matching avatar. toJson must be called
 * after these mutations to pick them up, and it stamps one shared current time on every animation
 * it writes.
 */
package com.duowan.live.multipk.pkbar;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import com.duowan.live.multipk.TextProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.CrashSafeListUtil;
import app.core.FallbackValues;
import app.core.IdGenerator2;
import app.core.MvpViewFactory;
import app.core.ParticleAnimation;
import app.core.PropertyAnimation;
import app.core.RectJson;

@Keep
public final class MultiPkBarData {
    /**
     * Canvas size in which every putRect below is expressed; for example the right team name rect
     * ends exactly at x 1686, the right edge of the canvas.
     */
    public static final int OUTPUT_WIDTH = 1686;
    public static final int OUTPUT_HEIGHT = 232;
    /**
     * Fraction of the page width the scaled bar takes in setOutputInfo; a 1080 px wide page gives
     * a bar about 1000 px wide.
     */
    public static final float SCALE = 0.926f;
    /**
     * Written into rect edges the layout leaves unset, so a text rect carries only the edges it is
     * anchored by.
     */
    public static final int INVALID_POS = -1;
    public static final int TEXT_TOP_MARGIN = 25;
    public static final int TEXT_SIZE_ERROR = 7;

    /**
     * These three values go into the root object of toJson as type, name and z_order.
     */
    public final String type = "group_container";
    public final String name = "pk_bar";
    public final int zOrder = 10;

    /**
     * Holds the canvas size, set in the constructor, and the scale and page position, computed by
     * setOutputInfo.
     */
    @NonNull
    public final PkBarOutputInfo output = new PkBarOutputInfo();

    /**
     * The two halves of the progress bar; setProgress moves the left half's right edge and the
     * right half's left edge to the same split point.
     */
    public final PropertyAnimation mLeftProgressAnimator;
    public final PropertyAnimation mRightProgressAnimator;

    /**
     * toJson writes defaultParticleAnim only while this flag is true; nothing in this class sets
     * it, so callers decide.
     */
    public boolean isShowDefaultParticleAnim;// 中间的粒子动画（静止状态）
    public final ParticleAnimation defaultParticleAnim;
    /**
     * One-shot particle moves made by setProgress when progress jumps by at least 0.1; every
     * setProgress call and reset clear both first, so each lasts only until the next progress
     * update.
     */
    @Nullable
    public ParticleAnimation mRightAnimation;// 增长动画（右边进度多）
    @Nullable
    public ParticleAnimation mLeftAnimation;// 粒子动画（左边进度多）
    /**
     * Acts as a guard: startCrownAnimator does nothing while this is non-null, and only reset
     * clears it.
     */
    @Nullable
    public PropertyAnimation mCrownAnimator; // 皇冠过渡动画

    /**
     * Fixed bar elements; toJson skips any item whose content is empty, so the team names stay
     * hidden until a non-empty name is set.
     */
    public final PkBarInputItem ivLeftLevel = new PkBarInputItem();
    public final PkBarInputItem tvLeftPart = new PkBarInputItem();
    public final PkBarInputItem tvLeftScore = new PkBarInputItem();
    public final PkBarInputItem tvLeftTeamName = new PkBarInputItem();
    public final PkBarInputItem tvRightTeamName = new PkBarInputItem();
    public final PkBarInputItem tvRightScore = new PkBarInputItem();
    public final PkBarInputItem tvRightPart = new PkBarInputItem();
    public final PkBarInputItem ivRightLevel = new PkBarInputItem();
    public final PkBarInputItem ivPkLogo = new PkBarInputItem();
    public final PkBarInputItem ivPkLeftAdditionScale = new PkBarInputItem();
    public final PkBarInputItem ivPkRightAdditionScale = new PkBarInputItem();
    public final PkBarInputItem tvTime = new PkBarInputItem();

    /**
     * Avatar items and the URL lists they were built from; the URL lists exist so
     * adjustLeftAvatars and adjustRightAvatars can skip rebuilding when nothing changed.
     */
    public final List<PkBarAvatarItem> mLeftAvatarList = new ArrayList<>();
    public final List<String> mLeftAvatarUrls = new ArrayList<>();
    public final List<PkBarAvatarItem> mRightAvatarList = new ArrayList<>();
    public final List<String> mRightAvatarUrls = new ArrayList<>();

    /**
     * Order of this list is the draw order in toJson, back to front; the two addition-scale items
     * may be removed and re-added at the end by setPkScoreAdditionScale.
     */
    @NonNull
    public final List<PkBarInputItem> inputItemList = new ArrayList<>();
    /**
     * Last accepted progress after clamping, as the left side's share of the bar; 0.5 puts the
     * split in the middle.
     */
    public float mProgress = 0.5f;
    /**
     * Bumped on each progress change that takes effect and stamped on the animations that change,
     * so each move carries a newer version than the last.
     */
    public int mVersion = 0;

    /**
     * Sets up the default layout at progress 0.5: the left bar spans 240 to 845 and the right bar
     * spans 844 to 1449, so the two overlap by one pixel at the split.
     */
    public MultiPkBarData() {
        output.width = OUTPUT_WIDTH;
        output.height = OUTPUT_HEIGHT;
        // One timestamp is shared by both bar halves so they start in step.
        long nowTime = IdGenerator2.now();
        mLeftProgressAnimator = new PropertyAnimation("image_resource", "multi_pk_left_progress_bg.png", null);
        mLeftProgressAnimator.zOrder = 0;
        mLeftProgressAnimator.stepSize = 2;
        mLeftProgressAnimator.startTime = nowTime;
        mLeftProgressAnimator.putRect = new Rect(240, 107, 845, 162);
        // A JSON failure is only logged; the property then stays unset and the constructor
        // continues.
        try {
            JSONObject propertyJson = new JSONObject();
            propertyJson.put("put_rect", RectJson.rectToJson(mLeftProgressAnimator.putRect));
            mLeftProgressAnimator.property = propertyJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mRightProgressAnimator = new PropertyAnimation("image_resource", "multi_pk_right_progress_bg.png", null);
        mRightProgressAnimator.zOrder = 0;
        mRightProgressAnimator.stepSize = 2;
        mRightProgressAnimator.startTime = nowTime;
        mRightProgressAnimator.putRect = new Rect(844, 107, 1449, 162);
        try {
            JSONObject propertyJson = new JSONObject();
            propertyJson.put("put_rect", RectJson.rectToJson(mRightProgressAnimator.putRect));
            mRightProgressAnimator.property = propertyJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ivLeftLevel.type = "image_resource";
        ivLeftLevel.content = "multi_pk_left_level_none.png";
        ivLeftLevel.zOrder = 1;
        ivLeftLevel.putRect = new Rect(202, 99, 274, 171);

        tvLeftPart.type = "single_text";
        tvLeftPart.content = "对方";
        tvLeftPart.zOrder = 2;
        // Only left and top are given; right and bottom are left unset, so the text is anchored at
        // its top-left point.
        tvLeftPart.putRect = new Rect(287, 142, INVALID_POS, INVALID_POS);
        tvLeftPart.property = new TextProperty(29, 0xFFFFFF);

        tvLeftScore.type = "single_text";
        tvLeftScore.content = "18000";
        tvLeftScore.zOrder = 2;
        tvLeftScore.putRect = new Rect(367, 145, INVALID_POS, INVALID_POS);
        tvLeftScore.property = new TextProperty(32, 0xFFFFFF);

        tvLeftTeamName.type = "single_text";
        tvLeftTeamName.content = "";
        tvLeftTeamName.zOrder = 1;
        tvLeftTeamName.putRect = new Rect(0, 65, 210, INVALID_POS);
        tvLeftTeamName.property = new TextProperty(29, 0xFA3952, "center_horizontal");
        tvLeftTeamName.property.borderWidth = 2;
        tvLeftTeamName.property.borderColor = Color.WHITE;

        tvRightTeamName.type = "single_text";
        tvRightTeamName.content = "";
        tvRightTeamName.zOrder = 1;
        tvRightTeamName.putRect = new Rect(1476, 65, 1686, INVALID_POS);
        tvRightTeamName.property = new TextProperty(29, 0x5E26FF, "center_horizontal");
        tvRightTeamName.property.borderWidth = 2;
        tvRightTeamName.property.borderColor = Color.WHITE;

        tvRightScore.type = "single_text";
        tvRightScore.content = "6800";
        tvRightScore.zOrder = 2;
        // Right-aligned text is anchored by its right edge instead, with the left edge left unset.
        tvRightScore.putRect = new Rect(INVALID_POS, 145, 1319, INVALID_POS);
        tvRightScore.property = new TextProperty(32, 0xFFFFFF, "right");

        tvRightPart.type = "single_text";
        tvRightPart.content = "我方";
        tvRightPart.zOrder = 2;
        tvRightPart.putRect = new Rect(INVALID_POS, 142, 1399, INVALID_POS);
        tvRightPart.property = new TextProperty(29, 0xFFFFFF, "right");

        ivRightLevel.type = "image_resource";
        ivRightLevel.content = "multi_pk_right_level_none.png";
        ivRightLevel.zOrder = 1;
        ivRightLevel.putRect = new Rect(1414, 99, 1486, 171);

        // Rect 598 to 1072 is 474 wide and centred on x 835, which is the split at 845 minus 10;
        // setProgress keeps this same width and offset when it moves the effect.
        defaultParticleAnim = new ParticleAnimation("multi_pk_anim_particle_default");
        // Integer.MAX_VALUE repeats makes the idle effect loop for as long as it is shown.
        defaultParticleAnim.repeatCount = Integer.MAX_VALUE;
        defaultParticleAnim.zOrder = 1;
        defaultParticleAnim.startTime = IdGenerator2.now();
        defaultParticleAnim.putRect = new Rect(598, 61, 1072, 232);
        try {
            JSONObject propertyJson = new JSONObject();
            propertyJson.put("put_rect", RectJson.rectToJson(defaultParticleAnim.putRect));
            defaultParticleAnim.setProperty(propertyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ivPkLogo.type = "image_resource";
        ivPkLogo.content = "multi_pk_logo.png";
        ivPkLogo.zOrder = 2;
        ivPkLogo.putRect = new Rect(766, 0, 920, 132);

        tvTime.type = "single_text";
        tvTime.content = "等待";
        tvTime.zOrder = 3;
        tvTime.putRect = new Rect(766, 102, 920, 150);
        tvTime.property = new TextProperty(29, 0xFFFFFF, "center");

        // Both addition-scale images start with this content and so are drawn until
        // setPkScoreAdditionScale replaces or removes them.
        ivPkLeftAdditionScale.type = "image_resource";
        ivPkLeftAdditionScale.content = "24_2x.png";
        ivPkLeftAdditionScale.zOrder = 7;
        ivPkLeftAdditionScale.putRect = new Rect(120, 156, 180, 181);
        ivPkRightAdditionScale.type = "image_resource";
        ivPkRightAdditionScale.content = "24_2x.png";
        ivPkRightAdditionScale.zOrder = 7;
        ivPkRightAdditionScale.putRect = new Rect(1506, 156, 1566, 181);

        // 图层从后到前
        CrashSafeListUtil.add(inputItemList, ivLeftLevel);
        CrashSafeListUtil.add(inputItemList, tvLeftPart);
        CrashSafeListUtil.add(inputItemList, tvLeftScore);
        CrashSafeListUtil.add(inputItemList, tvLeftTeamName);
        CrashSafeListUtil.add(inputItemList, tvRightTeamName);
        CrashSafeListUtil.add(inputItemList, tvRightScore);
        CrashSafeListUtil.add(inputItemList, tvRightPart);
        CrashSafeListUtil.add(inputItemList, ivRightLevel);
        CrashSafeListUtil.add(inputItemList, ivPkLogo);
        CrashSafeListUtil.add(inputItemList, tvTime);
        CrashSafeListUtil.add(inputItemList, ivPkLeftAdditionScale);
        CrashSafeListUtil.add(inputItemList, ivPkRightAdditionScale);
    }

    /**
     * Builds a one-shot particle animation that travels from the split at startProgress to the
     * split at endProgress over 700 ms. The start rect is recorded as a move keyed by the current
     * mVersion, and the end rect becomes putRect. setProgress calls this after bumping mVersion,
     * so the move carries the new version.
     */
    @NonNull
    private ParticleAnimation getParticleAnim(boolean isMoreRight, float startProgress, float endProgress) {
        final ParticleAnimation particleOverAnim = new ParticleAnimation(isMoreRight ? "multi_pk_anim_particle_rtl" : "multi_pk_anim_particle_ltr");
        particleOverAnim.zOrder = 1;
        particleOverAnim.startTime = IdGenerator2.now();
        long particleWalkTime = 700L;
        final JSONObject oldJsonObject = new JSONObject();
        // A failure building the start JSON is only logged, and the move is then added with an
        // empty object.
        Rect oldRect = getParticleRect(isMoreRight, startProgress);
        try {
            oldJsonObject.put("put_rect", RectJson.rectToJson(oldRect));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        particleOverAnim.addMove(particleWalkTime, mVersion, oldJsonObject);

        // 运动到新位置
        Rect newRect = getParticleRect(isMoreRight, endProgress);
        particleOverAnim.putRect = newRect;
        return particleOverAnim;
    }

    /**
     * Maps a progress value to a 160 by 80 particle rect beside the split. The split x is the left
     * bar's left edge plus 1210 times progress, which is twice the 605 px width of one half, so
     * the split spans the full bar. Example: progress 0.5 gives 240 + 605 = 845; a leftward rect
     * then spans 692 to 852, and a rightward one spans 835 to 995.
     */
    private Rect getParticleRect(boolean isMoreRight, float progress) {
        int rightPos = mLeftProgressAnimator.putRect.left +
                (int) (605.f * 2 * progress);

        Rect newRect = new Rect(0, 90, 0, 170);
        if (isMoreRight) {
            newRect.left = rightPos - 10;
            newRect.right = rightPos - 10 + 80 * 2;
        } else {
            newRect.left = rightPos + 7 - 80 * 2;
            newRect.right = rightPos + 7;
        }

        return newRect;
    }

    /**
     * Fits the bar to the page. The width is scaled to SCALE of the page width, the bar is centred
     * horizontally, and it is lifted off the bottom by 20% of the page height in portrait or 8%
     * otherwise. Example: a 1080 by 1920 portrait page gives a scale of about 0.593, left
     * (int)(79.92) / 2 + 1 = 40, a scaled height of 137, and a top of 1920 - 137 - 384 = 1399.
     */
    public void setOutputInfo(int pageWidth, int pageHeight, boolean isPortraitPortrait) {
        output.scale = pageWidth * SCALE / FallbackValues.orDefaultInt(output.width, 1);
        output.left = ((int) (pageWidth - (double) output.width * output.scale)) / 2 + 1;
        float realMargin = isPortraitPortrait ? 0.2f : 0.08f;
        final int outputHeight = (int) ((double) output.height * output.scale);
        output.top = (int) (pageHeight - outputHeight - pageHeight * realMargin);
    }

    /**
     * Moves the split to a new progress value over 700 ms. Values are clamped to 0.15 to 0.85
     * first, so 0.9 and 0.95 both become 0.85 and the second of them changes nothing.
     */
    public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        progress = MathUtils.clamp(progress, 0.15f, 0.85f);

        // 进度动画
        mRightAnimation = null;
        mLeftAnimation = null;

        // Exact float comparison on the clamped value; only this early return skips the version
        // bump and all animator updates.
        if (progress == mProgress) {
            return;
        }

        long nowTime = IdGenerator2.now();
        mVersion++;

        // 进度条动画
        int rightPos = mLeftProgressAnimator.putRect.left +
                (int) (605.f * 2 * progress);

        mLeftProgressAnimator.putRect.right = rightPos;
        mLeftProgressAnimator.propertyModify = "put_rect";
        mLeftProgressAnimator.duration = 700L;
        mLeftProgressAnimator.startTime = nowTime;
        mLeftProgressAnimator.version = mVersion;

        // The right half starts one pixel before the split, keeping the one-pixel overlap the
        // constructor set up so no gap shows between the halves.
        mRightProgressAnimator.putRect.left = rightPos - 1;
        mRightProgressAnimator.propertyModify = "put_rect";
        mRightProgressAnimator.duration = 700L;
        mRightProgressAnimator.startTime = nowTime;
        mRightProgressAnimator.version = mVersion;

        // 烟花动画
        defaultParticleAnim.putRect.left = rightPos - 10 - 237;
        defaultParticleAnim.putRect.right = rightPos - 10 + 237;
        defaultParticleAnim.startTime = nowTime;
        defaultParticleAnim.startMove(700L, mVersion);

        // 粒子动画
        if (Math.abs(progress - mProgress) >= 0.1) {
            if (progress > mProgress) {
                mLeftAnimation = getParticleAnim(false, mProgress, progress);
            } else {
                mRightAnimation = getParticleAnim(true, mProgress, progress);
            }

        }

        // Stored only after the particle start rect has been computed, because getParticleAnim
        // needs the old value as its start point.
        mProgress = progress;
    }

    /**
     * Restores the middle split and the default rects, and drops all one-shot and crown
     * animations. mVersion, texts, team-name rects, avatars and the particle flag keep their
     * values; avatars are cleared separately by clearAvatars.
     */
    public void reset() {
        mProgress = 0.5f;
        mLeftProgressAnimator.putRect = new Rect(240, 107, 845, 162);
        mRightProgressAnimator.putRect = new Rect(844, 107, 1449, 162);
        defaultParticleAnim.putRect = new Rect(598, 61, 1072, 232);

        mRightAnimation = null;
        mLeftAnimation = null;
        mCrownAnimator = null;
    }

    /**
     * Switches the middle text between a larger 35 px style in the bundled font, one pixel lower,
     * and a 29 px style with the default font at top 102.
     */
    public void adjustMiddleText(boolean isOtherTextSmall) {
        if (isOtherTextSmall) {
            tvTime.putRect.top = 103;
            tvTime.property.size = 35;
            tvTime.property.fontType = "DIN Alternate Bold.ttf";
        } else {
            tvTime.putRect.top = 102;
            tvTime.property.size = 29;
            tvTime.property.fontType = null;
        }
    }

    /**
     * The small-text branch gives a 37 px bundled font at top 145; the other branch sets 29 px at
     * top 142, which differs from the 32 px at top 145 the constructor starts with.
     */
    public void adjustLeftScore(boolean isSelfTextSmall) {
        if (isSelfTextSmall) {
            tvLeftScore.putRect.top = 145;
            tvLeftScore.property.size = 37;
            tvLeftScore.property.fontType = "DIN Alternate Bold.ttf";
        } else {
            tvLeftScore.putRect.top = 142;
            tvLeftScore.property.size = 29;
            tvLeftScore.property.fontType = null;
        }
    }

    /**
     * Same two styles as adjustLeftScore, applied to the right score.
     */
    public void adjustRightScore(boolean isOtherTextSmall) {
        if (isOtherTextSmall) {
            tvRightScore.putRect.top = 145;
            tvRightScore.property.size = 37;
            tvRightScore.property.fontType = "DIN Alternate Bold.ttf";
        } else {
            tvRightScore.putRect.top = 142;
            tvRightScore.property.size = 29;
            tvRightScore.property.fontType = null;
        }
    }

    /**
     * A null name becomes empty, which makes toJson omit the label. Carriage returns and line
     * feeds are stripped so the single_text item stays on one line.
     */
    public void setLeftTeamName(String teamName) {
        if (teamName == null) {
            teamName = "";
        }
        teamName = teamName.replaceAll("\r|\n", "");
        tvLeftTeamName.content = teamName;
    }

    /**
     * Same handling as setLeftTeamName, applied to the right label.
     */
    public void setRightTeamName(String teamName) {
        if (teamName == null) {
            teamName = "";
        }
        teamName = teamName.replaceAll("\r|\n", "");
        tvRightTeamName.content = teamName;
    }

    /**
     * 设置pk加成倍数
     *
     * @param multiples PK加成倍数
     * @param isLeft    是否在左边
     */
    public void setPkScoreAdditionScale(String multiples, boolean isLeft) {
        // Only the exact strings 1.2, 2.4 and 2.0 map to an image; any other value, such as 2,
        // removes the item from inputItemList so toJson omits it.
        boolean isAdd = true;
        PkBarInputItem pkBarInputItem;
        if (isLeft) {
            pkBarInputItem = ivPkLeftAdditionScale;
        } else {
            pkBarInputItem = ivPkRightAdditionScale;
        }
        if ("1.2".equals(multiples)) {
            pkBarInputItem.content = "12_3x.png";
        } else if ("2.4".equals(multiples)) {
            pkBarInputItem.content = "24_3x.png";
        } else if ("2.0".equals(multiples)) {
            pkBarInputItem.content = "2_3x.png";
        } else {
            isAdd = false;
        }

        if (isAdd) {
            // The contains check stops a repeated call from adding the item twice. A re-added item
            // goes to the end of the list, so it is then drawn last.
            if (!CrashSafeListUtil.contains(inputItemList, pkBarInputItem)) {
                CrashSafeListUtil.add(inputItemList, pkBarInputItem);
            }
        } else {
            CrashSafeListUtil.remove(inputItemList, pkBarInputItem);
        }
    }

    /**
     * Lays out up to three left avatars; a null list or one longer than three is ignored and the
     * current avatars stay. Items are rebuilt only when the URLs differ in size, content or order.
     */
    public void adjustLeftAvatars(List<String> photoUrlList) {
        if (photoUrlList == null || photoUrlList.size() > 3) {
            return;
        }

        if (isListChanged(mLeftAvatarUrls, photoUrlList)) {
            CrashSafeListUtil.clear(mLeftAvatarUrls);
            CrashSafeListUtil.clear(mLeftAvatarList);
            // A single avatar is shifted to slot 1, the front-most middle slot at x 120. Two
            // avatars fill slots 1 and 0, and three fill slots 2, 1 and 0.
            int padding = photoUrlList.size() == 1 ? 1 : 0;
            for (int i = photoUrlList.size() - 1; i >= 0; i--) {
                int index = i + padding;
                String content = CrashSafeListUtil.get(photoUrlList, i, "");
                PkBarAvatarItem item = new PkBarAvatarItem(content);
                item.borderWidth = 4;
                item.borderColor = 0xFA3952;
                item.clipCircle = true;
                item.default_image = "defaultImg_avatar_huya.png";
                // Slot positions overlap, with z orders of 0 for x 31, 1 for x 75 and 2 for x 120.
                // The team-name rect is widened to 8 through 300 when there is a single avatar,
                // and set to 8 through 210 whenever slot 0 is used. An empty list leaves the rect
                // as it was.
                if (index == 2) {
                    item.zOrder = 0;
                    item.putRect = new Rect(31, 104, 91, 164);
                } else if (index == 1) {
                    item.zOrder = 2;
                    item.putRect = new Rect(120, 104, 180, 164);
                    if (photoUrlList.size() == 1) {
                        tvLeftTeamName.putRect.left = 8;
                        tvLeftTeamName.putRect.right = 300;
                    }
                } else if (index == 0) {
                    item.zOrder = 1;
                    item.putRect = new Rect(75, 104, 135, 164);
                    tvLeftTeamName.putRect.left = 8;
                    tvLeftTeamName.putRect.right = 210;
                }
                CrashSafeListUtil.add(mLeftAvatarList, item);
            }

            // Sorting uses the item's natural ordering, so the final list order comes from
            // PkBarAvatarItem and not from the loop order.
            if (mLeftAvatarList.size() > 1) {
                Collections.sort(mLeftAvatarList);
            }
            CrashSafeListUtil.addAll(mLeftAvatarUrls, photoUrlList, false);
        }
    }

    /**
     * Mirror of adjustLeftAvatars, using right-side slots at x 1595, 1506 and 1551 with the same z
     * orders. The team-name rect is 1394 through 1686 for a single avatar and 1482 through 1686
     * when slot 0 is used.
     */
    public void adjustRightAvatars(List<String> photoUrlList) {
        if (photoUrlList == null || photoUrlList.size() > 3) {
            return;
        }

        if (isListChanged(mRightAvatarUrls, photoUrlList)) {
            CrashSafeListUtil.clear(mRightAvatarUrls);
            CrashSafeListUtil.clear(mRightAvatarList);
            int padding = photoUrlList.size() == 1 ? 1 : 0;
            for (int i = photoUrlList.size() - 1; i >= 0; i--) {
                int index = i + padding;
                String content = CrashSafeListUtil.get(photoUrlList, i, "");
                PkBarAvatarItem item = new PkBarAvatarItem(content);
                item.borderWidth = 4;
                item.borderColor = 0x5E26FF;
                item.clipCircle = true;
                item.default_image = "defaultImg_avatar_huya.png";
                if (index == 2) {
                    item.zOrder = 0;
                    item.putRect = new Rect(1595, 104, 1655, 164);
                } else if (index == 1) {
                    item.zOrder = 2;
                    item.putRect = new Rect(1506, 104, 1566, 164);
                    if (photoUrlList.size() == 1) {
                        tvRightTeamName.putRect.left = 1394;
                        tvRightTeamName.putRect.right = 1686;
                    }
                } else if (index == 0) {
                    item.zOrder = 1;
                    item.putRect = new Rect(1551, 104, 1611, 164);
                    tvRightTeamName.putRect.left = 1482;
                    tvRightTeamName.putRect.right = 1686;
                }
                CrashSafeListUtil.add(mRightAvatarList, item);
            }

            if (mRightAvatarList.size() > 1) {
                Collections.sort(mRightAvatarList);
            }
            CrashSafeListUtil.addAll(mRightAvatarUrls, photoUrlList, false);
        }
    }

    /**
     * Finds the live rect of the avatar whose content string equals userId, searching the left
     * list when isFirstAvatar is true. Returns null when no avatar matches, including when the
     * list is empty.
     */
    @Nullable
    private Rect getAvatarRect(@NonNull String userId, boolean isFirstAvatar) {
        List<PkBarAvatarItem> list = isFirstAvatar ? mLeftAvatarList : mRightAvatarList;
        for (PkBarAvatarItem item : list) {
            if (userId.equals(item.content)) {
                return item.putRect;
            }
        }
        return null;
    }

    /**
     * Adds a crown overlay above a matching avatar that fades alpha from 1 to 0 over 700 ms. The
     * overlay runs only once until reset, and nothing happens when no avatar content equals
     * userId.
     */
    public void startCrownAnimator(@NonNull String userId, boolean isFirstTeam) {
        if (mCrownAnimator != null) {
            return;
        }

        Rect rect = getAvatarRect(userId, isFirstTeam);
        if (rect == null) {
            return;
        }
        int color;
        if (isFirstTeam) {//isLeft
            color = 0xFA3952;
        } else {
            color = 0x5E26FF;
        }

        final long startTime = IdGenerator2.now();
        final long duration = 700L;

        mCrownAnimator = new PropertyAnimation("view_container", "", "alpha");
        mCrownAnimator.alpha = 1;
        mCrownAnimator.startTime = startTime;
        mCrownAnimator.duration = duration;
        try {
            JSONObject amineEndJson = new JSONObject();
            amineEndJson.put("alpha", 0.0);
            mCrownAnimator.property = amineEndJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mCrownAnimator.inputList = MvpViewFactory.getMvpCrownView(userId, color);
        mCrownAnimator.zOrder = 10;
        mCrownAnimator.version = 1;
        // The overlay rect is a new Rect that is 16 px taller and 2 px wider than the avatar rect.
        // Example: the single left avatar rect 120,104,180,164 gives 120,88,182,164.
        mCrownAnimator.putRect = new Rect(rect.left, rect.top - 16, rect.right + 2, rect.bottom);
    }

    /**
     * After this, any non-empty list passed to adjustLeftAvatars or adjustRightAvatars rebuilds,
     * since the sizes differ. Team-name rects keep their last widths.
     */
    public void clearAvatars() {
        CrashSafeListUtil.clear(mLeftAvatarUrls);
        CrashSafeListUtil.clear(mLeftAvatarList);
        CrashSafeListUtil.clear(mRightAvatarUrls);
        CrashSafeListUtil.clear(mRightAvatarList);
    }

    /**
     * Serializes the whole bar into one tree. input_list holds, in order: the bar halves, the
     * non-empty text and image items, the left and right avatars, the idle effect when flagged,
     * the particle moves, and the crown. Any element whose own toJson returns null is skipped, and
     * a JSONException makes the whole call return null.
     */
    @Nullable
    public JSONObject toJson() {
        try {
            JSONObject root = new JSONObject();
            root.put("type", type);
            root.put("name", name);
            root.put("z_order", zOrder);

            JSONObject output_json = output.toJson();
            if (output_json != null) {
                root.put("output", output_json);
            }

            // One timestamp is shared by every animation in this frame so they are all sampled at
            // the same instant.
            final long currentTime = IdGenerator2.now();
            JSONArray inputArray = new JSONArray();

            // 进度条背景
            mLeftProgressAnimator.currentTime = currentTime;
            JSONObject subProgressAnimJSON = mLeftProgressAnimator.toJson();
            if (subProgressAnimJSON != null) {
                inputArray.put(subProgressAnimJSON);
            }
            mRightProgressAnimator.currentTime = currentTime;
            subProgressAnimJSON = mRightProgressAnimator.toJson();
            if (subProgressAnimJSON != null) {
                inputArray.put(subProgressAnimJSON);
            }

            // 文案
            for (PkBarInputItem item : inputItemList) {
                if (item != null && !TextUtils.isEmpty(item.content)) {
                    JSONObject subJSON = item.toJson();
                    if (subJSON != null) {
                        inputArray.put(subJSON);
                    }
                }
            }

            if (!mLeftAvatarList.isEmpty()) {
                for (PkBarAvatarItem item : mLeftAvatarList) {
                    JSONObject subJSON = item.toJson();
                    if (subJSON != null) {
                        inputArray.put(subJSON);
                    }
                }
            }
            if (!mRightAvatarList.isEmpty()) {
                for (PkBarAvatarItem item : mRightAvatarList) {
                    JSONObject subJSON = item.toJson();
                    if (subJSON != null) {
                        inputArray.put(subJSON);
                    }
                }
            }

            // 中间烟花动画
            if (isShowDefaultParticleAnim) {
                defaultParticleAnim.currentTime = currentTime;
                subProgressAnimJSON = defaultParticleAnim.toJson();
                if (subProgressAnimJSON != null) {
                    inputArray.put(subProgressAnimJSON);
                }
            }

            // 左边拖动动画
            if (mLeftAnimation != null) {
                mLeftAnimation.currentTime = currentTime;
                subProgressAnimJSON = mLeftAnimation.toJson();
                if (subProgressAnimJSON != null) {
                    inputArray.put(subProgressAnimJSON);
                }
            }
            // 右边拖动动画
            if (mRightAnimation != null) {
                mRightAnimation.currentTime = currentTime;
                subProgressAnimJSON = mRightAnimation.toJson();
                if (subProgressAnimJSON != null) {
                    inputArray.put(subProgressAnimJSON);
                }
            }

            // 皇冠过渡动画
            if (mCrownAnimator != null) {
                mCrownAnimator.currentTime = currentTime;
                subProgressAnimJSON = mCrownAnimator.toJson();
                if (subProgressAnimJSON != null) {
                    inputArray.put(subProgressAnimJSON);
                }
            }

            root.put("input_list", inputArray);
            return root;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares two URL lists position by position, so the same URLs in a different order count as
     * a change; for example a,b against b,a returns true. A size mismatch returns true at once.
     */
    public static boolean isListChanged(@NonNull List<String> oldList, @NonNull List<String> newList) {
        if (oldList.size() != newList.size()) {
            return true;
        }

        int size = oldList.size();

        for (int i = 0; i < size; i++) {
            if (!Objects.equals(CrashSafeListUtil.get(oldList, i, ""),
                    CrashSafeListUtil.get(newList, i, ""))) {
                return true;
            }
        }
        return false;
    }
}
