/*
 * Models a PK score bar as a stack of positioned layers (images, text, frame animations and two
 * property-animated progress bars) on a 1600x290 canvas, and serializes them into one
 * "group_container" JSON object. The constructor lays out every layer at fixed coordinates and
 * fills in placeholder content. The setters then change content, visibility or geometry in place
 * on the public fields. setProgress is the only method that starts timed animations: it bumps
 * mVersion and gives both bars and the mid star the same start time. toJson reads the current
 * state and stamps one shared current time on every animation it emits. Text border widths read
 * the static sBorderWidthScale at the moment each TextProperty is built, so updateBorderWidthScale
 * has to run before construction, or before a label is rebuilt, for the scale to take effect.
 */
package com.duowan.live.multipk.pkbar;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import com.duowan.live.multipk.TextProperty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.CrashSafeListUtil;
import app.core.FallbackValues;
import app.core.FrameAnimation;
import app.core.IdGenerator2;
import app.core.ItemGroup;
import app.core.PointArray;
import app.core.PropertyAnimation;
import app.core.RectJson;

@Keep
public final class HappyPkBarData {
    public static final int INVALID_POS = -1;
    /**
     * Total width shared by the two progress bars and split between them by setProgress. Each bar
     * starts 636 wide (170..806 and 790..1426), and 636 * 2 = 1272.
     */
    public static final int PROGRESS_LENGTH = 1272;
    /**
     * Multiplier used by getTextSize; for example 45 becomes 38 and 56 becomes 47 after
     * truncation.
     */
    public static final float TEXT_SIZE_SCALE = 0.85f;

    @NonNull
    public final  PkBarOutputInfo output;

    public final PkBarInputItem ivLeftAvatarBorder;
    public final PkBarInputItem tvLeftScore;
    public final ItemGroup tvLeftTeamName;
    /**
     * Three round-result slots, indexed 0..2 by updateRoundResult; index 0 is the slot nearest the
     * team name.
     */
    public final List<ItemGroup> ivLeftRoundBgList;
    public final PkBarInputItem ivLeftAvatar;

    public final PkBarInputItem ivRightAvatarBorder;
    public final PkBarInputItem tvRightScore;
    public final ItemGroup tvRightTeamName;
    public final List<ItemGroup> ivRightRoundBgList;
    public final PkBarInputItem ivRightAvatar;

    public final PkBarInputItem tvTime;
    public final PkBarInputItem ivRound;
    public final PkBarInputItem ivPkLeftAdditionScale;
    public final PkBarInputItem ivPkRightAdditionScale;
    /**
     * Null until addFirstBlood creates it together with ivScoreDouble; removeFirstBlood clears
     * both at once.
     */
    @Nullable
    public PkBarInputItem ivFirstBlood;
    @Nullable
    public PkBarInputItem ivScoreDouble;
    /**
     * Null until the first non-empty addLeftWinLabel call; toJson skips it while null.
     */
    @Nullable
    public ItemGroup tvLeftWinLabel;
    @Nullable
    public ItemGroup tvRightWinLabel;
    /**
     * Items emitted by toJson in list order. setPkScoreAdditionScale adds or removes the two
     * addition-scale items at runtime.
     */
    @NonNull
    public final List<PkBarInputItem> inputItemList;

    /**
     * Either null or a list of the three fire animations built by addHotTimeAnim.
     */
    @Nullable
    public List<FrameAnimation> hotTimeAnimations;
    @NonNull
    public final FrameAnimation midStarAnimation;
    public final PropertyAnimation mLeftProgressAnimator;
    public final PropertyAnimation mRightProgressAnimator;
    /**
     * Last clamped progress that was applied. It starts at 0.5 to match the initial equal bar
     * widths, and setProgress returns early when a new value equals it.
     */
    public float mProgress;
    public int mVersion; // 版本号，用于匹配FrameAnimation的属性变化，至于同一版本。每次动画修改后改变版本号。
    // 同一版本的所有动画都有相同的开始时间。
    @NonNull
    public final Paint mPaint;
    /**
     * Normal countdown style; mEndingTimeProperty differs only in colour and is used by updateTime
     * for 10 seconds or less.
     */
    public TextProperty mTimeProperty;
    public TextProperty mEndingTimeProperty;
    /**
     * Cached URLs that let setAvatars skip reassigning an avatar whose URL has not changed.
     */
    public String mLeftAvatarUrl;
    public String mRightAvatarUrl;
    public final String type;
    public final String name;
    public final int zOrder;
    /**
     * Static, so shared by every instance. Values already baked into a TextProperty keep the scale
     * that was in effect when they were built.
     */
    public static float sBorderWidthScale = 1f;

    /**
     * Scales and rounds half up; for example at scale 1.5, 3 becomes (int)(4.5 + 0.5) = 5.
     */
    public static int getBorderWidth(float w) {
        return (int) (w * sBorderWidthScale + 0.5f);
    }

    /**
     * Truncates rather than rounds, so 31 gives (int)26.35 = 26 and 25 gives 21.
     */
    public static int getTextSize(float size) {
        return (int) (size * TEXT_SIZE_SCALE);
    }

    /**
     * Ratio of 1920 to the output width (passed through FallbackValues.orDefaultInt with default
     * 1), clamped to [1, 2]. For example 1280 gives 1.5, 3840 gives 0.5 which is raised to 1, and
     * 640 gives 3 which is lowered to 2.
     */
    public static void updateBorderWidthScale(int outputWidth) {
        sBorderWidthScale = 1920.0f / FallbackValues.orDefaultInt(outputWidth, 1);
        if (sBorderWidthScale < 1f) {
            sBorderWidthScale = 1f;
        } else if (sBorderWidthScale > 2f) {
            sBorderWidthScale = 2f;
        }
    }

    /**
     * Canvas size in which every putRect below is expressed; setOutputInfo maps this canvas onto
     * the screen.
     */
    public static final int OUTPUT_WIDTH = 1600;
    public static final int OUTPUT_HEIGHT = 290;

    public HappyPkBarData() {
        type = "group_container";
        name = "pk_bar";
        zOrder = 10;
        output = new PkBarOutputInfo();
        output.width = OUTPUT_WIDTH;
        output.height = OUTPUT_HEIGHT;
        // Shared step size for both progress animators.
        int stepSize = 2;

        ivLeftAvatarBorder = new PkBarInputItem();
        tvLeftScore = new PkBarInputItem();
        tvLeftTeamName = new ItemGroup();
        ivLeftRoundBgList = new ArrayList<>();
        ivLeftAvatar = new PkBarInputItem();
        mLeftAvatarUrl = "";
        ivRightAvatarBorder = new PkBarInputItem();
        tvRightScore = new PkBarInputItem();
        tvRightTeamName = new ItemGroup();
        ivRightRoundBgList = new ArrayList<>();
        ivRightAvatar = new PkBarInputItem();
        mRightAvatarUrl = "";

        tvTime = new PkBarInputItem();
        ivRound = new PkBarInputItem();
        ivPkLeftAdditionScale = new PkBarInputItem();
        ivPkRightAdditionScale = new PkBarInputItem();
        inputItemList = new ArrayList<>();
        midStarAnimation = new FrameAnimation("happy_pk_bar/mid_lizi");

        // Both bars get the same initial start time so their animations stay in step.
        long zeroTime = IdGenerator2.next();
        mLeftProgressAnimator = new PropertyAnimation("image_resource", "happy_pk_bar/left_bar.png", null);
        mLeftProgressAnimator.zOrder = 0;
        mLeftProgressAnimator.stepSize = stepSize;
        mLeftProgressAnimator.startTime = zeroTime;
        // Both progress animators declare that only their rect and clip polygon animate;
        // setProgress writes the same value again on every update.
        mLeftProgressAnimator.propertyModify = "put_rect,clip_polygon";
        // Left bar at half of PROGRESS_LENGTH, which matches mProgress = 0.5. Its polygon slants
        // the right edge from (623, 62) to (636, 20), a 13 px run that setProgress reproduces with
        // leftWidth - 13.
        mLeftProgressAnimator.putRect = new Rect(170, 134, 806, 196);
        mLeftProgressAnimator.clipPolygon = new PointArray(0, 0, 0, 62, 623, 62, 636, 20);
        // Stores the initial rect and polygon as the animation start value. On JSONException the
        // trace is only printed and startValue is left unassigned.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("put_rect", RectJson.rectToJson(mLeftProgressAnimator.putRect));
            jsonObject.put("clip_polygon", mLeftProgressAnimator.clipPolygon.toJson());
            mLeftProgressAnimator.startValue = jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRightProgressAnimator = new PropertyAnimation("image_resource", "happy_pk_bar/right_bar.png", null);
        mRightProgressAnimator.zOrder = 0;
        mRightProgressAnimator.stepSize = stepSize;
        mRightProgressAnimator.startTime = zeroTime;
        mRightProgressAnimator.propertyModify = "put_rect,clip_polygon";
        // Starts 16 px left of the left bar's right edge (806 - 790), so the two bars overlap; its
        // polygon slants the left edge from (13, 20) down to (0, 62).
        mRightProgressAnimator.putRect = new Rect(790, 134, 1426, 196);
        mRightProgressAnimator.clipPolygon = new PointArray(13, 20, 0, 62, 636, 62, 636, 0);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("put_rect", RectJson.rectToJson(mRightProgressAnimator.putRect));
            jsonObject.put("clip_polygon", mRightProgressAnimator.clipPolygon.toJson());
            mRightProgressAnimator.startValue = jsonObject;
        } catch (JSONException  e) {
            e.printStackTrace();
        }

        // 头像
        ivLeftAvatar.type = "image_url";
        ivLeftAvatar.zOrder = 1;
        ivLeftAvatar.putRect = new Rect(40, 113, 203, 275);
        ivLeftAvatar.clipPolygon = new PointArray(22, 17, 131, 17, 163, 83, 130, 142, 59, 142, 0, 44);
        ivLeftAvatar.default_image = "defaultImg_avatar_huya.png";

        ivLeftAvatarBorder.type = "image_resource";
        ivLeftAvatarBorder.content = "happy_pk_bar/left_frame.png";
        ivLeftAvatarBorder.zOrder = 2;
        ivLeftAvatarBorder.putRect = new Rect(30, 127, 206, 260);

        tvLeftScore.type = "single_text";
        tvLeftScore.content = "18000";
        tvLeftScore.zOrder = 8;
        // Right and bottom are -1 here; only the left and top anchor this text. The top then
        // shifts by textSize - 4, so 148 becomes 182 with a text size of 38.
        tvLeftScore.putRect = new Rect(226, 148, -1, -1);
        int textSize = getTextSize(45f);
        tvLeftScore.putRect.top += textSize - 4;
        tvLeftScore.putRect.bottom += textSize - 4;
        tvLeftScore.property = new TextProperty(textSize, 0xffffff, null, "DIN Alternate Bold.ttf", getBorderWidth(4f), 0xd91818, 0, 1);
        // Vertical offset used, together with the text size and border, to build the team name
        // text's sub-rect.
        int vGap = 7;
        textSize = getTextSize(31f);
        tvLeftTeamName.zOrder = 0;
        tvLeftTeamName.putRect = new Rect(190, 207, 372, 252);
        tvLeftTeamName.addItem(1, "image_resource", "happy_pk_bar/left_team_name_bk.png");
        int border = getBorderWidth(3f);
        // The text is item 2 of the group, which is the key setLeftTeamName uses to find and
        // replace this placeholder.
        tvLeftTeamName.addItem(2, "single_text", "李小明队",
                new TextProperty(textSize, 0xffffff, "center", "", border, 0xd24715, 20, 1),
                null, new Rect(18, textSize - vGap + border, -12, textSize - vGap + border));
        // Left slots run rightward from x 356 in 76 px steps, each 92 wide, so neighbours overlap
        // by 16 px; their zOrder rises 2, 4, 6 across the three slots.
        ItemGroup round;
        round = new ItemGroup();
        round.zOrder = 2;
        round.putRect = new Rect(356, 207, 448, 252);
        round.addItem(1, "image_resource", "happy_pk_bar/left_round_bk.png");
        CrashSafeListUtil.add(ivLeftRoundBgList, round);
        round = new ItemGroup();
        round.zOrder = 4;
        round.putRect = new Rect(432, 207, 524, 252);
        round.addItem(1, "image_resource", "happy_pk_bar/left_round_bk.png");
        CrashSafeListUtil.add(ivLeftRoundBgList, round);
        round = new ItemGroup();
        round.zOrder = 6;
        round.putRect = new Rect(508, 207, 600, 252);
        round.addItem(1, "image_resource", "happy_pk_bar/left_round_bk.png");
        CrashSafeListUtil.add(ivLeftRoundBgList, round);
        // Right slots mirror the left ones, running leftward from x 1148, so index 0 again sits
        // next to the team name.
        round = new ItemGroup();
        round.zOrder = 2;
        round.putRect = new Rect(1148, 207, 1240, 252);
        round.addItem(1, "image_resource", "happy_pk_bar/right_round_bk.png");
        CrashSafeListUtil.add(ivRightRoundBgList, round);
        round = new ItemGroup();
        round.zOrder = 4;
        round.putRect = new Rect(1072, 207, 1164, 252);
        round.addItem(1, "image_resource", "happy_pk_bar/right_round_bk.png");
        CrashSafeListUtil.add(ivRightRoundBgList, round);
        round = new ItemGroup();
        round.zOrder = 6;
        round.putRect = new Rect(996, 207, 1088, 252);
        round.addItem(1, "image_resource", "happy_pk_bar/right_round_bk.png");
        CrashSafeListUtil.add(ivRightRoundBgList, round);
        textSize = getTextSize(31f);
        tvRightTeamName.zOrder = 0;
        tvRightTeamName.putRect = new Rect(1224, 207, 1406, 252);
        tvRightTeamName.addItem(1, "image_resource", "happy_pk_bar/right_team_name_bk.png");
        border = getBorderWidth(3f);
        tvRightTeamName.addItem(2, "single_text", "李小明队",
                new TextProperty(textSize, 0xffffff, "center", "", border, 0x6f27c9, -20, 1),
                null, new Rect(24, textSize - vGap + border, -6, textSize - vGap + border));

        tvRightScore.type = "single_text";
        tvRightScore.content = "18000";
        tvRightScore.zOrder = 8;
        // Anchored by its right edge at 1370 (left is -1) and paired with right-aligned text, so
        // the score grows toward the centre.
        tvRightScore.putRect = new Rect(-1, 148, 1370, -1);
        textSize = getTextSize(45f);
        tvRightScore.putRect.top += textSize - 4;
        tvRightScore.putRect.bottom += textSize - 4;
        tvRightScore.property = new TextProperty(textSize, 0xffffff, "right", "DIN Alternate Bold.ttf", getBorderWidth(4f), 0x7312c5, 0, 1);

        ivRightAvatarBorder.type = "image_resource";
        ivRightAvatarBorder.content = "happy_pk_bar/right_frame.png";
        ivRightAvatarBorder.zOrder = 2;
        ivRightAvatarBorder.putRect = new Rect(1390, 127, 1566, 260);

        ivRightAvatar.type = "image_url";
        ivRightAvatar.zOrder = 1;
        ivRightAvatar.putRect = new Rect(1394, 113, 1557, 275);
        ivRightAvatar.clipPolygon = new PointArray(34, 17, 142, 17, 163, 46, 106, 145, 33, 145, 0, 81);
        ivRightAvatar.default_image = "defaultImg_avatar_huya.png";

        // dGap is twice the scaled 6 px border; at scale 1 the time rect spans x 690..930 and its
        // top becomes 74 + 47 = 121.
        int leftMargin = 678;
        int dGap = getBorderWidth(6f) * 2;
        tvTime.type = "single_text";
        tvTime.content = "120";
        tvTime.zOrder = 0;
        tvTime.putRect = new Rect(leftMargin + dGap, 74, leftMargin + dGap + 240, 138);
        textSize = getTextSize(56f);
        tvTime.putRect.top += textSize;
        tvTime.putRect.bottom += textSize;
        int color = 0xfcd05b;
        mTimeProperty = new TextProperty(textSize, color, "center", "TTTGB-Medium.ttf", getBorderWidth(6f), 0x411064, 0, 1);
        // Same font, size and border as mTimeProperty; only the fill colour differs, for the last
        // seconds.
        color = 0xfd4141;
        mEndingTimeProperty = new TextProperty(textSize, color, "center", "TTTGB-Medium.ttf", getBorderWidth(6f), 0x411064, 0, 1);
        tvTime.property = mTimeProperty;

        ivRound.type = "image_resource";
        ivRound.content = "happy_pk_bar/round1.png";
        ivRound.zOrder = 0;
        ivRound.putRect = new Rect(736, 211, 860, 248);

        ivPkLeftAdditionScale.type = "image_resource";
        ivPkLeftAdditionScale.content = "24_3x.png";
        ivPkLeftAdditionScale.zOrder = 7;
        ivPkLeftAdditionScale.putRect = new Rect(65, 66, 164, 108);
        ivPkRightAdditionScale.type = "image_resource";
        ivPkRightAdditionScale.content = "24_3x.png";
        ivPkRightAdditionScale.zOrder = 7;
        ivPkRightAdditionScale.putRect = new Rect(1442, 66, 1541, 108);

        // This order becomes the emission order in toJson. Both addition-scale items start in the
        // list with the 2.4 image.
        CrashSafeListUtil.add(inputItemList, ivLeftAvatar);
        CrashSafeListUtil.add(inputItemList, ivLeftAvatarBorder);
        CrashSafeListUtil.add(inputItemList, tvLeftScore);
        CrashSafeListUtil.add(inputItemList, ivRightAvatarBorder);
        CrashSafeListUtil.add(inputItemList, ivRightAvatar);
        CrashSafeListUtil.add(inputItemList, tvRightScore);
        CrashSafeListUtil.add(inputItemList, tvTime);
        CrashSafeListUtil.add(inputItemList, ivRound);
        CrashSafeListUtil.add(inputItemList, ivPkLeftAdditionScale);
        CrashSafeListUtil.add(inputItemList, ivPkRightAdditionScale);

        // Matches the initial 636-wide bars, so a first setProgress(0.5) is a no-op.
        mProgress = 0.5f;
        mVersion = 0;
        mPaint = new Paint();
        initMidAnim();
        // The paint is used only to measure text in getConstraintString; it never draws.
        mPaint.setTextSize(20);
    }

    /**
     * Sets the mid star to loop indefinitely from a fresh IdGenerator2 value and passes its rect
     * as a "put_rect" parameter; resetProgress later restores this rect.
     */
    private void initMidAnim() {
        long currentTime = IdGenerator2.next();
        midStarAnimation.loopCount = Integer.MAX_VALUE;
        midStarAnimation.startTime = currentTime;
        midStarAnimation.currentTime = currentTime;
        midStarAnimation.zOrder = 7;
        midStarAnimation.putRect = new Rect(687, 73, 898, 248);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("put_rect", RectJson.rectToJson(midStarAnimation.putRect));
            midStarAnimation.putParams(jsonObject);
        } catch  (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the first-blood badge and score-double tip once, placed on the given side, and
     * returns true. It returns false without moving anything while either one exists, so the side
     * cannot change until removeFirstBlood runs.
     */
    public boolean addFirstBlood(boolean isLeftFirst) {
        if (ivFirstBlood == null && ivScoreDouble == null) {
            ivFirstBlood = new PkBarInputItem();
            ivFirstBlood.type = "image_resource";
            ivFirstBlood.content = "happy_pk_bar/first_blood.png";
            ivFirstBlood.zOrder = 0;

            ivScoreDouble = new PkBarInputItem();
            ivScoreDouble.type = "image_resource";
            ivScoreDouble.content = "happy_pk_bar/score_double_tip.png";
            ivScoreDouble.zOrder = 2;

            if (isLeftFirst) {
                ivFirstBlood.putRect = new Rect(20, 20, 279, 96);
                ivScoreDouble.putRect = new Rect(341, 113, 435, 173);

            } else {
                ivFirstBlood.putRect = new Rect(1317, 20, 1576, 96);
                ivScoreDouble.putRect = new Rect(1161, 113, 1255, 173);
            }

            return true;
        }
        return false;
    }

    /**
     * Clears both fields together, which is what allows the next addFirstBlood call to succeed.
     */
    public void removeFirstBlood() {
        ivFirstBlood = null;
        ivScoreDouble = null;
    }

    /**
     * Does nothing while a non-empty list exists. Otherwise it builds left, right and full-width
     * fire loops that share one start time so they play in phase.
     */
    public void addHotTimeAnim() {
        if (hotTimeAnimations != null && !hotTimeAnimations.isEmpty()) {
            return;
        }

        long startTime = IdGenerator2.next();
        hotTimeAnimations = new ArrayList<>();
        FrameAnimation frameAnimation = new FrameAnimation("happy_pk_bar/fire_left_anim");
        frameAnimation.loopCount = Integer.MAX_VALUE;
        frameAnimation.startTime = startTime;
        frameAnimation.currentTime = startTime;
        frameAnimation.zOrder = 5;
        frameAnimation.putRect = new Rect(0, 97, 196, 290);
        CrashSafeListUtil.add(hotTimeAnimations, frameAnimation);

        frameAnimation = new FrameAnimation("happy_pk_bar/fire_right_anim");
        frameAnimation.loopCount = Integer.MAX_VALUE;
        frameAnimation.startTime = startTime;
        frameAnimation.currentTime = startTime;
        frameAnimation.zOrder = 5;
        frameAnimation.putRect = new Rect(1400, 97, 1600, 290);
        CrashSafeListUtil.add(hotTimeAnimations, frameAnimation);

        frameAnimation = new FrameAnimation("happy_pk_bar/fire_mid_anim");
        frameAnimation.loopCount = Integer.MAX_VALUE;
        frameAnimation.startTime = startTime;
        frameAnimation.currentTime = startTime;
        frameAnimation.zOrder = 5;
        frameAnimation.putRect = new Rect(19, 114, 1566, 266);
        CrashSafeListUtil.add(hotTimeAnimations, frameAnimation);
    }

    /**
     * Empties the list before dropping it, so the next addHotTimeAnim rebuilds from scratch.
     */
    public void removeHotTimeAnim() {
        if (hotTimeAnimations != null) {
            CrashSafeListUtil.clear(hotTimeAnimations);
            hotTimeAnimations = null;
        }
    }

    /**
     * Restores each round slot to its bare background and removes the badges, fire animations and
     * win labels. Scores, names, avatars, time text, the round image and the addition-scale items
     * stay as they are.
     */
    public void reset() {
        resetProgress();
        for (ItemGroup item : ivLeftRoundBgList) {
            item.clearItems();
            item.addItem(1, "image_resource", "happy_pk_bar/left_round_bk.png");
        }
        for (ItemGroup item : ivRightRoundBgList) {
            item.clearItems();
            item.addItem(1, "image_resource", "happy_pk_bar/right_round_bk.png");
        }
        removeFirstBlood();
        removeHotTimeAnim();
        removeLeftWinLabel();
        removeRightWinLabel();
    }

    /**
     * Installs new Rect and PointArray objects rather than editing the current ones, because
     * setProgress mutates those in place. mVersion is not changed here.
     */
    public void resetProgress() {
        mProgress = 0.5f;
        mLeftProgressAnimator.putRect = new Rect(170, 134, 806, 196);
        mLeftProgressAnimator.clipPolygon = new PointArray(0, 0, 0, 62, 623, 62, 636, 20);
        mRightProgressAnimator.putRect = new Rect(790, 134, 1426, 196);
        mRightProgressAnimator.clipPolygon = new PointArray(13, 20, 0, 62, 636, 62, 636, 0);
        midStarAnimation.putRect = new Rect(687, 73, 898, 248);
        midStarAnimation.reset();
    }

    // Cuts text wider than six characters and appends an ellipsis.
    private String getConstraintString(String text) {
        // The limit is the measured width of a fixed six-character sample at text size 20. Text
        // that is too wide first loses two characters, then one at a time until it fits; the "..."
        // is added afterwards and is not measured. Empty text measures 0 and is returned
        // unchanged.
        float constraintWidth = mPaint.measureText("李小明李小明");
        float width = mPaint.measureText(text);
        if (width <= constraintWidth) {
            return text;
        }
        text = text.substring(0, text.length() - 2);
        width = mPaint.measureText(text);
        while (width > constraintWidth) {
            text = text.substring(0, text.length() - 1);
            width = mPaint.measureText(text);
        }

        return text + "...";
    }

    public void updateRoundResult(boolean updateLeft, int roundPos, boolean success) {
        // Only slots 0..2 exist, so any other position is ignored.
        if (roundPos < 0 || roundPos > 2) {
            return;
        }
        ItemGroup attach = updateLeft? CrashSafeListUtil.get(ivLeftRoundBgList, roundPos, null) :
                CrashSafeListUtil.get(ivRightRoundBgList, roundPos, null);

        // Shared sub-rect for the win or lose icon, item 2 of the group. Item 1 is the slot
        // background: the win background on success, the plain round background otherwise.
        Rect rect = new Rect(25, 0, 75, 100);
        attach.clearItems();
        if (success) {
            attach.addItem(1, "image_resource", updateLeft ? "happy_pk_bar/left_win_bg.png" : "happy_pk_bar/right_win_bg.png");
            attach.addItem(2, "image_resource", "happy_pk_bar/round_win.png", null, rect);
        } else {
            attach.addItem(1, "image_resource", updateLeft ? "happy_pk_bar/left_round_bk.png" : "happy_pk_bar/right_round_bk.png");
            attach.addItem(2, "image_resource", "happy_pk_bar/round_lose.png", null, rect);
        }
    }

    /**
     * 2 selects round2, 3 or more selects round3, and anything else (including 0 or negatives)
     * falls back to round1. The rect is restored because setMatchFinish widens it to 728..868.
     */
    public void setRound(int round) {
        String img = "happy_pk_bar/round1.png";
        if (round == 2) {
            img = "happy_pk_bar/round2.png";
        } else if (round >= 3) {
            img = "happy_pk_bar/round3.png";
        }
        ivRound.putRect = new Rect(736, 211, 860, 248);
        ivRound.content = img;
    }

    public void setMatchFinish() {
        String img = "happy_pk_bar/have_result.png";
        ivRound.putRect = new Rect(728, 211, 868, 248);
        ivRound.content = img;
    }

    /**
     * Any value of 10 or less, including zero and negatives, switches to the ending colour; larger
     * values switch back.
     */
    public void updateTime(int time) {
        tvTime.property = time <= 10 ? mEndingTimeProperty : mTimeProperty;
        tvTime.content = String.valueOf(time);
    }

    public void setReadyText() {
        tvTime.property = mTimeProperty;
        tvTime.content = "即将开始";
    }

    public void setEndText() {
        tvTime.property = mTimeProperty;
        tvTime.content = "结束";
    }

    /**
     * TextUtils.equals treats two nulls as equal. Each side is updated independently, only when
     * its URL differs.
     */
    public void setAvatars(String leftAvatarUrl, String rightAvatarUrl) {
        if (!TextUtils.equals(mLeftAvatarUrl, leftAvatarUrl)) {
            ivLeftAvatar.content = leftAvatarUrl;
            mLeftAvatarUrl = leftAvatarUrl;
        }
        if (!TextUtils.equals(mRightAvatarUrl, rightAvatarUrl)) {
            ivRightAvatar.content = rightAvatarUrl;
            mRightAvatarUrl = rightAvatarUrl;
        }
    }

    public void setLeftScore(long score) {
        tvLeftScore.content = String.valueOf(score);
    }

    /**
     * Only the exact strings "1.2", "2.4" and "2.0" show the badge; anything else, including null
     * or "2", removes the item. The contains check keeps the item from being added twice.
     */
    public void setPkScoreAdditionScale(String score, boolean isLeft) {
        PkBarInputItem item = isLeft ? ivPkLeftAdditionScale : ivPkRightAdditionScale;
        boolean show = false;
        if ("1.2".equals(score)) {
            item.content = "12_3x.png";
            show = true;
        } else if ("2.4".equals(score)) {
            item.content = "24_3x.png";
            show = true;
        } else if ("2.0".equals(score)) {
            item.content = "2_3x.png";
            show = true;
        }

        if (show) {
            if (!CrashSafeListUtil.contains(inputItemList, item)) {
                CrashSafeListUtil.add(inputItemList, item);
            }
        } else {
            CrashSafeListUtil.remove(inputItemList, item);
        }
    }

    public void setRightScore(long score) {
        tvRightScore.content = String.valueOf(score);
    }

    /**
     * Null becomes empty, CR and LF are stripped by regex, and the result is width-limited before
     * being written into text item 2.
     */
    public void setLeftTeamName(@Nullable String teamName) {
        if (teamName == null) {
            teamName = "";
        }
        teamName = teamName.replaceAll("\r|\n", "");
        PkBarInputItem item = tvLeftTeamName.getItem(2);
        if (item != null) {
            item.content = getConstraintString(teamName);
        }
    }

    /**
     * Empty or null content returns without hiding an existing label. If the label exists, only
     * its text changes; otherwise a background and text group is built. At text size 21 and vGap
     * 3, the text sub-rect is (2, 18, 2, 18).
     */
    public void addLeftWinLabel(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ItemGroup item = tvLeftWinLabel;
        if (item != null) {
            PkBarInputItem labelItem = item.getItem(2);
            if (labelItem != null) {
                labelItem.content = content;
                return;
            }
        }

        item = new ItemGroup();
        tvLeftWinLabel = item;
        tvLeftWinLabel.zOrder = 6;
        tvLeftWinLabel.putRect = new Rect(24, 218, 119, 260);
        tvLeftWinLabel.addItem(1, "image_resource", "happy_pk_bar/win_streak_bg.png");
        int textSize = getTextSize(25f);
        int vGap = 3;
        Rect rect = new Rect(2, textSize - vGap, 2, textSize - vGap);
        tvLeftWinLabel.addItem(2, "single_text", content,
                new TextProperty(textSize, 0xffffff, "center", "", getBorderWidth(2f), 0xff720a, 0, 1),
                null, rect);
    }

    public void removeLeftWinLabel() {
        tvLeftWinLabel = null;
    }

    /**
     * Mirror of addLeftWinLabel, placed at x 1477..1572.
     */
    public void addRightWinLabel(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ItemGroup item = tvRightWinLabel;
        if (item != null) {
            PkBarInputItem labelItem = item.getItem(2);
            if (labelItem != null) {
                labelItem.content = content;
                return;
            }
        }

        item = new ItemGroup();
        tvRightWinLabel = item;
        tvRightWinLabel.zOrder = 6;
        tvRightWinLabel.putRect = new Rect(1477, 218, 1572, 260);
        tvRightWinLabel.addItem(1, "image_resource", "happy_pk_bar/win_streak_bg.png");
        int textSize = getTextSize(25f);
        int vGap = 3;
        Rect rect = new Rect(2, textSize - vGap, 2, textSize - vGap);
        tvRightWinLabel.addItem(2, "single_text", content,
                new TextProperty(textSize, 0xffffff, "center", "", getBorderWidth(2f), 0xff720a, 0, 1),
                null, rect);
    }

    public void removeRightWinLabel() {
        tvRightWinLabel = null;
    }

    public void setRightTeamName(@Nullable String teamName) {
        if (teamName == null) {
            teamName = "";
        }
        teamName = teamName.replaceAll("\r|\n", "");
        PkBarInputItem item = tvRightTeamName.getItem(2);
        if (item != null) {
            item.content = getConstraintString(teamName);
        }
    }

    /**
     * Scales the 1920-wide design to the screen and centres the bar with a 1 px shift. The bottom
     * margin is 20% or 10% of the screen height. For example, at 1080x1920 the scale is 0.5625,
     * left is (int)(1080 - 900) / 2 + 1 = 91, the scaled height is 163, and top is 1920 - 163 -
     * 384 = 1373 when leftColor1 is true.
     */
    public void setOutputInfo(int screenWidth, int screenHeight, boolean leftColor1) {
        output.scale = screenWidth / 1920.0f;
        output.left = (int) (screenWidth - output.width * output.scale) / 2 + 1;
        int scaledHeight = (int) (output.height * output.scale);
        float factor = leftColor1 ? 0.2f : 0.1f;
        output.top = (int) (screenHeight - scaledHeight - screenHeight * factor);
    }

    public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        // Clamps the input so neither side shrinks below 22% of the length; for example 0.1 and
        // 0.2 both become 0.22, so the second call returns early.
        progress = MathUtils.clamp(progress, 0.22f, 0.78f);
        float bias = progress - mProgress;
        if (bias == 0) {
            return;
        }
        // One time value and one new version are shared by both bars and the mid star, so the
        // three animations start together.
        long currentTime = IdGenerator2.next();
        mVersion++;
        // Truncated split of the shared length; for example 0.6 gives leftWidth = 763, so the left
        // bar ends at 170 + 763 = 933 and its slant runs from (750, 62) to (763, 20).
        int leftWidth = (int) (PROGRESS_LENGTH * progress);
        mLeftProgressAnimator.propertyModify = "put_rect,clip_polygon";
        mLeftProgressAnimator.putRect.right = mLeftProgressAnimator.putRect.left + leftWidth;
        int[] points = new int[] {0, 0, 0, 62, leftWidth - 13, 62, leftWidth, 20};
        PointArray pointArray = mLeftProgressAnimator.clipPolygon;
        if (pointArray != null) {
            pointArray.updatePoints(points);
        }
        mLeftProgressAnimator.duration = 700;
        mLeftProgressAnimator.startTime = currentTime;
        mLeftProgressAnimator.version = mVersion;

        // Uses the remainder so the two widths always sum to 1272; for 0.6, rightWidth = 509 and
        // the right bar starts at 1426 - 509 = 917.
        int rightWidth = PROGRESS_LENGTH - leftWidth;
        mRightProgressAnimator.propertyModify = "put_rect,clip_polygon";
        mRightProgressAnimator.putRect.left = mRightProgressAnimator.putRect.right - rightWidth;
        points = new int[] {13, 20, 0, 62, rightWidth, 62, rightWidth, 0};
        pointArray = mRightProgressAnimator.clipPolygon;
        if (pointArray != null) {
            pointArray.updatePoints(points);
        }
        mRightProgressAnimator.duration = 700;
        mRightProgressAnimator.startTime = currentTime;
        int version = mRightProgressAnimator.version = mVersion;
        // Because the left bar starts at 170 and the right bar ends at 1426, midPos (170 +
        // leftWidth - 16) always equals the right bar's left edge. For 0.6 that is 917, and the
        // 210-wide star spans 812..1022.
        int midPos = mLeftProgressAnimator.putRect.left + leftWidth - 16;
        int leftX = midPos - 105;
        midStarAnimation.putRect.left = leftX;
        midStarAnimation.putRect.right = midPos + 105;
        midStarAnimation.startTime = currentTime;
        // Plays for 700 ms, the same duration as the bars, tagged with the version just assigned
        // to them.
        midStarAnimation.play(700, version);


        mProgress = progress;
    }

    @Nullable
    public JSONObject toJson() {
        // Returns null if any JSONException occurs while building.
        JSONObject json = new JSONObject();
        JSONArray array;
        try {
            json.put("type", type);
            json.put("name", name);
            json.put("z_order", zOrder);
            JSONObject object = output.toJson();
            if (object != null) {
                json.put("output", object);
            }
            // One time value is stamped on every animation before it is serialized, so all layers
            // in this snapshot are evaluated at the same moment.
            long currentTime = IdGenerator2.next();
            array = new JSONArray();
            mLeftProgressAnimator.currentTime = currentTime;
            object = mLeftProgressAnimator.toJson();
            if (object != null) {
                array.put(object);
            }
            mRightProgressAnimator.currentTime = currentTime;
            object = mRightProgressAnimator.toJson();
            if (object != null) {
                array.put(object);
            }
            // Items that are null or have empty content are left out, so an item with no content
            // assigned yet is not emitted.
            for (PkBarInputItem item : inputItemList) {
                if (item == null || TextUtils.isEmpty(item.content)) {
                    continue;
                }
                object = item.toJson();
                if (object != null) {
                    array.put(object);
                }
            }
            // Group layers follow the single items: team names first, then every round slot on
            // both sides.
            for (JSONObject json1 : tvLeftTeamName.toJson()) {
                array.put(json1);
            }
            for (JSONObject json1 : tvRightTeamName.toJson()) {
                array.put(json1);
            }
            for (ItemGroup group : ivLeftRoundBgList) {
                for (JSONObject json1 : group.toJson()) {
                    array.put(json1);
                }
            }
            for (ItemGroup group : ivRightRoundBgList) {
                for (JSONObject json1 : group.toJson()) {
                    array.put(json1);
                }
            }

            // Optional layers appear only while their fields are non-null.
            if (ivFirstBlood != null) {
                object = ivFirstBlood.toJson();
                if (object != null) {
                    array.put(object);
                }
            }
            if (ivScoreDouble != null) {
                object = ivScoreDouble.toJson();
                if (object != null) {
                    array.put(object);
                }
            }

            if (tvLeftWinLabel != null) {
                for (JSONObject json1 : tvLeftWinLabel.toJson()) {
                    array.put(json1);
                }
            }
            if (tvRightWinLabel != null) {
                for (JSONObject json1 : tvRightWinLabel.toJson()) {
                    array.put(json1);
                }
            }
            // The mid star and fire animations come last in the array.
            midStarAnimation.currentTime = currentTime;
            object = midStarAnimation.toJson();
            if (object != null) {
                array.put(object);
            }

            if (hotTimeAnimations != null) {
                for (FrameAnimation animation : hotTimeAnimations) {
                    animation.currentTime = currentTime;
                    object = animation.toJson();
                    if (object != null) {
                        array.put(object);
                    }
                }
            }

            json.put("input_list", array);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }


}
