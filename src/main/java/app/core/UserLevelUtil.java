/*
 * Shows user level and gender icons in image views. Levels map to one of 41 drawables indexed 0 to
 * 40, and gender picks between two drawables.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import com.duowan.auk.util.L;

public class UserLevelUtil {

    /**
     * The index equals the level, so user_level_N sits at position N. setUserLevel hides the view
     * for levels below 1, so it never shows the level 0 drawable.
     */
    public static final int[] levelIcons = {R.drawable.user_level_0, R.drawable.user_level_1, R.drawable.user_level_2, R.drawable.user_level_3,
                                            R.drawable.user_level_4, R.drawable.user_level_5, R.drawable.user_level_6,
                                            R.drawable.user_level_7, R.drawable.user_level_8, R.drawable.user_level_9, R.drawable.user_level_10,
                                            R.drawable.user_level_11, R.drawable.user_level_12, R.drawable.user_level_13, R.drawable.user_level_14,
                                            R.drawable.user_level_15, R.drawable.user_level_16, R.drawable.user_level_17, R.drawable.user_level_18,
                                            R.drawable.user_level_19, R.drawable.user_level_20, R.drawable.user_level_21, R.drawable.user_level_22,
                                            R.drawable.user_level_23, R.drawable.user_level_24, R.drawable.user_level_25, R.drawable.user_level_26,
                                            R.drawable.user_level_27, R.drawable.user_level_28,R.drawable.user_level_29, R.drawable.user_level_30,
                                            R.drawable.user_level_31, R.drawable.user_level_32, R.drawable.user_level_33, R.drawable.user_level_34,
                                            R.drawable.user_level_35, R.drawable.user_level_36, R.drawable.user_level_37,
                                            R.drawable.user_level_38, R.drawable.user_level_39, R.drawable.user_level_40};

    public static void setUserLevel(ImageView iconView, int userLevel){
        if (iconView == null) {
            return;
        }

        // Clamping comes before validation, so levels above 40 show the level 40 icon (57 becomes
        // 40). Zero and negative levels stay invalid.
        userLevel = Math.min(userLevel, 40);

        if(!isUserLevelValid2(userLevel)){
            L.debug("bindVip", "[setUserLevel] isUserLevelValid(userLevel)=false userLevel=%d", userLevel);
            // An invalid level hides the view entirely rather than leaving an image in it.
            iconView.setVisibility(View.GONE);
            return;
        }


        // userLevel is between 1 and 40 here, always inside the array.
        iconView.setImageResource(SafeArrays.getInt(levelIcons, userLevel, 0));
    }


    public static boolean isUserLevelValid2(int uLevel){
        return uLevel > 0 && uLevel <= 40;
    }

    public static void setGenderIcon(ImageView genderIcon, int gender){
        if (genderIcon == null) {
            return;
        }
        // Only 1 selects gender_makle_icon; 0, 2 or any other value falls through to
        // gender_female_icon.
        if(gender == 1) {
            genderIcon.setImageResource(R.drawable.gender_makle_icon);
        }else{
            genderIcon.setImageResource(R.drawable.gender_female_icon);
        }
    }
}
