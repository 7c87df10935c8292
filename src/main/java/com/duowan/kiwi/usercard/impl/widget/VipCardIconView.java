/*
 * Horizontal, clickable row that shows a mount's header image next to a tip naming it; a click
 * anywhere on the row goes to the registered listener, if there is one. `updateTipByNobleLevel`
 * fetches the pet resource data for `lPetId` through the `IUserPetComponent` service and picks a
 * header path. A custom mount gets a level-specific path. The row is shown only when that local
 * file exists, and `setIconAndText` then fills the image and the shortened name. The static arrays
 * pair icon and text resources by index, with the chaoshen entries kept as separate constants.
 */
package com.duowan.kiwi.usercard.impl.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.userpet.api.IUserPetComponent;
import com.duowan.kiwi.userpet.api.UserPetResData;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class VipCardIconView extends LinearLayout {


    /**
     * Log tag used by `updateTipByNobleLevel`.
     */
    public final String TAG = VipCardIconView.class.getSimpleName();

    public SimpleDraweeView ivIcon;
    public TextView mTip;
    /**
     * May be null, in which case a click does nothing.
     */
    public OnVipCardIconViewListener mListener;

    public VipCardIconView(Context context) {
        super(context);
        initView(context);
    }

    public VipCardIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VipCardIconView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.vip_card_icon_view_layout, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        ivIcon = (SimpleDraweeView) findViewById(R.id.iv_icon);
        mTip = (TextView) findViewById(R.id.tv_tip);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onIconClick();
                }
            }
        });
    }

    public void setOnIconCardViewListener(@Nullable OnVipCardIconViewListener listener) {
        mListener = listener;
    }

    /**
     * The noble arguments are only written to the log; visibility and content depend solely on
     * `mountsInfo` and on whether the header file exists.
     */
    public void updateTipByNobleLevel(boolean isCardNoble, int nobleLevel, int nobelLevelAttrType, UserPetMountsInfo mountsInfo) {
        KLog.info(TAG, "isCardNoble: " + isCardNoble + " nobleLevel: " + nobleLevel + " nobelLevelAttrType:" + nobelLevelAttrType);
        if (mountsInfo != null) {
            IUserPetComponent component = ServiceCenter2.getService(IUserPetComponent.class);
            UserPetResData uiPetInfo = component.getUserPetModule().getUserPetInfo(mountsInfo.lPetId);
            String headerPath = uiPetInfo.getHeader();
            // A mount counts as custom when `iPetType` is 2 and `mPetDetail` has more than two
            // entries. Its header path is made by using `getDiyPetHeader` as a format pattern
            // filled with the integer "level" entry, with "0" and 0 passed as the fallbacks.
            if (mountsInfo.iPetType == 2 &&
                    mountsInfo.mPetDetail != null && mountsInfo.mPetDetail.size() > 2) {
                //自定义坐骑
                headerPath = String.format(uiPetInfo.getDiyPetHeader(),
                        ParseUtil2.parseInt(MapUtils.get(mountsInfo.mPetDetail, "level", "0"), 0));
            }
            File file = new File(headerPath);
            // The view is made visible only for a non-empty path whose file exists; otherwise it
            // is hidden.
            if (file.exists() && !TextUtils.isEmpty(headerPath)) {
                setVisibility(VISIBLE);
                setIconAndText(headerPath, mountsInfo);
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    private void setIconAndText(@NonNull String headerUrl, @NonNull UserPetMountsInfo mountsInfo) {
        // Prefixing the local path with the file scheme turns it into a URI that the drawee view
        // can load.
        ivIcon.setImageURI("file://" + headerUrl);
        String name = mountsInfo.sPetName;
        // Names longer than 8 characters are cut: a 10-character name becomes its first 8
        // characters plus "...", while an 8-character name is kept whole.
        if (!TextUtils.isEmpty(name) && name.length() > 8) {
            name = name.substring(0, 8) + "...";
        }
        // The possibly shortened name fills the placeholder in the default clothe-state string
        // resource.
        mTip.setText(BaseApp.gContext.getString(R.string.fragment_pet_clothe_state_default, name));
    }

    /**
     * Six drawables whose indices line up with `TEXT_LEVELS`, so the same index gives a matching
     * icon and label.
     */
    public static final int[] ICON_LEVELS = {R.drawable.vip_card_tools_gold_icon, R.drawable.vip_card_tools_copper_icon,
            R.drawable.vip_card_vip1_icon, R.drawable.vip_card_vip2_icon, R.drawable.vip_card_vip3_icon,
            R.drawable.vip_card_basic_vip_icon};

    public static final int ICON_CHAOSHEN = R.drawable.vip_card_chaoshen_icon;

    /**
     * Six labels in the same order as `ICON_LEVELS`.
     */
    public static final int[] TEXT_LEVELS = {R.string.vip_card_tools_gold, R.string.vip_card_tools_copper,
            R.string.vip_card_vip1, R.string.vip_card_vip2, R.string.vip_card_vip3,
            R.string.vip_card_basic_vip};

    public static final int TEXT_CHAOSHEN = R.string.vip_card_chaoshen;

    /**
     * Callback fired from the row's click listener set in `initView`.
     */
    public interface OnVipCardIconViewListener {
        void onIconClick();
    }
}
