/*
 * Builds the default PK bar overlay as eleven InputItem layers with fixed pixel positions. It
 * keeps them in inputItemList in the order they are added, which is the order PkBarToJson.parse
 * emits them. Callers change item contents and call setProgress to move the crop window over the
 * progress image. The set...Visibility methods hide parts by clearing content, so serialization
 * drops them. The progress image sits at z_order 0, the timer at 2 and the rest at 1.
 */
package com.dallevex.live.link.media.pkbar.model;

import android.graphics.Rect;

import com.duowan.auk.NoProguard;
import com.duowan.live.multipk.pkbar.PkBarOutputInfo;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;

public class PkBarData implements NoProguard  {
    /**
     * The progress background is PROGRESS_WIDTH wide and is shown through a window
     * ITEM_PROGRESS_WIDTH wide, which is half of it. The put rectangle of ivProgress is also 688
     * wide, from 37 to 725.
     */
    public static final int PROGRESS_WIDTH = 1376;
    public static final int ITEM_PROGRESS_WIDTH = 688;
    public static final int PROGRESS_HEIGHT = 38;
    public static final int TOP_OFFSET = 20;
    /**
     * Used in put rectangles for edges that are given no coordinate, such as the right and bottom
     * of most text items.
     */
    public static final int INVALID_POS = -1;
    public static final int TEXT_SIZE = 24;
    /**
     * 54 + 20 = 74 and 74 + 20 = 94, the same values the constructor writes as literal tops for
     * tvTime and for the score and side labels.
     */
    public static final int TEXT_LINE1_TOP = 54 + TOP_OFFSET;
    public static final int TEXT_LINE2_TOP = 74 + TOP_OFFSET;

    public InputItem ivProgress = new InputItem();
    public InputItem ivLeftLevel = new InputItem();
    public InputItem tvLeftPart = new InputItem();
    public InputItem tvLeftScore = new InputItem();
    public InputItem ivLeftResult = new InputItem();
    public InputItem ivRightResult = new InputItem();
    public InputItem tvRightScore = new InputItem();
    public InputItem tvRightPart = new InputItem();
    public InputItem ivRightLevel = new InputItem();
    public InputItem ivPkLogo = new InputItem();
    public InputItem tvTime = new InputItem();
    /**
     * The named fields and this list share the same InputItem objects, so edits made through a
     * field show up in the list.
     */
    public List<InputItem> inputItemList = new ArrayList<>();

    public String type = "group_container";    // 直播流输出类型
    public String name = "pk_bar";
    public int zOrder = 10;

    public PkBarData() {
        ivProgress.type = MixInputType.IMAGE_RESOURCE;
        ivProgress.content = "starshow_pk_progress_background_port.jpg";
        ivProgress.zOrder = 0;
        ivProgress.putRect = new Rect(37, 68, 725, 105);
        // Starts at the centre: 1376/4 = 344 to 1376 - 344 = 1032, the same window setProgress
        // gives for 0.5.
        ivProgress.cropRect = new Rect(PROGRESS_WIDTH / 4, 0, PROGRESS_WIDTH - PROGRESS_WIDTH / 4, PROGRESS_HEIGHT);

        ivLeftLevel.type = MixInputType.IMAGE_RESOURCE;
        ivLeftLevel.content = "starshow_pk_left_level_none.png";
        ivLeftLevel.zOrder = 1;
        ivLeftLevel.putRect = new Rect(0, 60, 49, 115);

        tvLeftPart.type = MixInputType.SINGLE_TEXT;
        tvLeftPart.content = "对方";
        tvLeftPart.zOrder = 1;
        tvLeftPart.putRect = new Rect(61, 94, INVALID_POS, INVALID_POS);
        tvLeftPart.property = new Property(TEXT_SIZE, 0x00FFFFFF);

        tvLeftScore.type = MixInputType.SINGLE_TEXT;
        tvLeftScore.content = "未准备";
        tvLeftScore.zOrder = 1;
        tvLeftScore.putRect = new Rect(118, 94, INVALID_POS, INVALID_POS);
        tvLeftScore.property = new Property(TEXT_SIZE, 0x00FFFFFF);

        // No content is set here or for ivRightResult, so both result badges stay out of the JSON
        // until a caller assigns an image name.
        ivLeftResult.type = MixInputType.IMAGE_RESOURCE;
        ivLeftResult.zOrder = 1;
        ivLeftResult.putRect = new Rect(240, 40, 330, 129);
        ivLeftResult.cropRect = null;
        ivLeftResult.property = null;

        ivRightResult.type = MixInputType.IMAGE_RESOURCE;
        ivRightResult.zOrder = 1;
        ivRightResult.putRect = new Rect(433, 40, 523, 129);
        ivRightResult.cropRect = null;
        ivRightResult.property = null;

        tvRightScore.type = MixInputType.SINGLE_TEXT;
        tvRightScore.content = "未准备";
        tvRightScore.zOrder = 1;
        tvRightScore.putRect = new Rect(INVALID_POS, 94, 643, INVALID_POS);
        tvRightScore.property = new Property(TEXT_SIZE, 0x00FFFFFF, "right");

        tvRightPart.type = MixInputType.SINGLE_TEXT;
        tvRightPart.content = "我方";
        tvRightPart.zOrder = 1;
        tvRightPart.putRect = new Rect(657, 94, INVALID_POS, INVALID_POS);
        tvRightPart.property = new Property(TEXT_SIZE, 0x00FFFFFF);

        ivRightLevel.type = MixInputType.IMAGE_RESOURCE;
        ivRightLevel.content = "starshow_pk_right_level_none.png";
        ivRightLevel.zOrder = 1;
        ivRightLevel.putRect = new Rect(713, 60, 762, 115);
        ivRightLevel.cropRect = null;

        ivPkLogo.type = MixInputType.IMAGE_RESOURCE;
        ivPkLogo.content = "starshow_pk_pk_logo.png";
        ivPkLogo.zOrder = 1;
        ivPkLogo.putRect = new Rect(324, 0, 450, 84);
        ivPkLogo.cropRect = null;

        tvTime.type = MixInputType.SINGLE_TEXT;
        tvTime.content = "等待";
        tvTime.zOrder = 2;
        tvTime.putRect = new Rect(348, 74, 418, INVALID_POS);
        tvTime.property = new Property(TEXT_SIZE, 0x00FFFFFF, "center_horizontal");

        CrashSafeListUtil.add(inputItemList, ivProgress);
        CrashSafeListUtil.add(inputItemList, ivLeftLevel);
        CrashSafeListUtil.add(inputItemList, tvLeftPart);
        CrashSafeListUtil.add(inputItemList, tvLeftScore);
        CrashSafeListUtil.add(inputItemList, ivLeftResult);
        CrashSafeListUtil.add(inputItemList, ivRightResult);
        CrashSafeListUtil.add(inputItemList, tvRightScore);
        CrashSafeListUtil.add(inputItemList, tvRightPart);
        CrashSafeListUtil.add(inputItemList, ivRightLevel);
        CrashSafeListUtil.add(inputItemList, ivPkLogo);
        CrashSafeListUtil.add(inputItemList, tvTime);
    }

    /**
     * Like every field initializer, this runs before the constructor body, even though it is
     * declared after it.
     */
    public 	PkBarOutputInfo output = new PkBarOutputInfo();

    /**
     * json 使用
     */
    public List<InputItem> inputItemList() {
        // Returns the live list, not a copy.
        return inputItemList;
    }

    /**
     * Clears the content so PkBarToJson.parse omits the layer; the same holds for the three
     * methods below.
     */
    public void setLeftLevelVisibility(boolean visibility) {
        ivLeftLevel.content = "";
    }
    public void setRightLevelVisibility(boolean visibility) {
        ivRightLevel.content = "";
    }

    public void setLeftResultVisibility(boolean visibility) {
        ivLeftResult.content = "";
    }
    public void setRightResultVisibility(boolean visibility) {
        ivRightResult.content = "";
    }

    /**
     * Only values from 0 to 1 have any effect; anything else, including NaN, leaves the crop
     * unchanged. The value is clamped to 0.15..0.85, and the 688-wide window slides left as
     * percent grows. After truncation to int, 0.15 gives 584..1272, 0.5 gives 344..1032 and 0.85
     * gives 103..791.
     */
    public void setProgress(float percent) {
        if (0 <= percent && percent <= 1) {
            if (percent < 0.15) {
                percent = 0.15f;
            } else if (percent > 0.85) {
                percent = 0.85f;
            }
            int left = (int) (ITEM_PROGRESS_WIDTH - ITEM_PROGRESS_WIDTH * percent);
            int right = (int) (PROGRESS_WIDTH - ITEM_PROGRESS_WIDTH * percent);
            // Writes into the existing cropRect created by the constructor, so that rectangle must
            // still be non-null.
            ivProgress.cropRect.left = left;
            ivProgress.cropRect.right = right;

            ivProgress.cropRect.top = 0;
            ivProgress.cropRect.bottom = PROGRESS_HEIGHT;
        }
    }

}
