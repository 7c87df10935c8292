package com.duowan.kiwi.livecommonbiz.api.view.copyright;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.livecommonbiz.api.R;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import app.core.ServiceCenter2;

public class CopyRightLimitStatusView extends AppCompatTextView {
    public CopyRightLimitStatusView(Context context) {
        this(context,null);
    }
    public CopyRightLimitStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CopyRightLimitStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        setGravity(Gravity.CENTER);
        // The prompt is read only at construction, so later changes in live info do not show until
        // the text is set again.
        String copyrightPrompt = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getCopyrightPrompt();
        if (FP.empty(copyrightPrompt)){
            setText(R.string.live_common_copy_right_player_mode);
        } else {
            setText(copyrightPrompt);
        }
        setTextColor(getResources().getColor(R.color.live_main_recommend_text));
        setTextSize(13);
        // The icon goes in the top slot at its intrinsic size; setFloatingMode later replaces it
        // with an explicitly sized one.
        setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.public_live_pic_audio,0,0);
        setCompoundDrawablePadding(DensityUtil.dip2px(context, 10));
    }

    public void setFloatingMode(){
        Drawable image = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.public_live_pic_audio);
        // If the drawable cannot be loaded, the method returns before changing anything, keeping
        // the text and icon from construction.
        if (image == null) {
            return;
        }
        int ivSize = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.icon_size_extra_large);
        // setCompoundDrawables does not measure the drawable itself, so bounds must be set first.
        // Here the icon becomes a square of icon_size_extra_large pixels.
        image.setBounds(0, 0, ivSize, ivSize);
        setCompoundDrawables(null, image, null, null);
        // Padding drops from 10 dp to 8 dp in this mode.
        setCompoundDrawablePadding(DensityUtil.dip2px(BaseApp.gContext, 8));
        // Replaces the text from initView, including a prompt that came from live info.
        setText(R.string.live_common_copy_right_floating_mode);
    }
}
