/*
 * Renders a marquee entry for custom pet mount events as one colored description line, with the
 * name view hidden and a fixed background. info.type decides the wording: 0 announces a newly
 * obtained mount, 1 announces a pet advancing to a level, and 3 announces a successful upgrade
 * phrased with the mount's action word from the noble module.
 */
package com.duowan.kiwi.livecommonbiz.impl.marquee;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.HUYA.DIYMountsDescription;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.channel.effect.api.marquee.NormalMarqueeItem;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.dallevex.mtp.utils.TextHelper;

import app.core.DiyPetMountsInfo;
import app.core.ServiceCenter2;

/**
 * 特权跑马灯（ 特权自定义挂件：喜提+晋级提示)
 */
public class DiyPetMountsMarqueeItemView extends NormalMarqueeItem<DiyPetMountsInfo> {
    public DiyPetMountsMarqueeItemView(Context context) {
        super(context);
    }

    public DiyPetMountsMarqueeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyPetMountsMarqueeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSetupData(DiyPetMountsInfo data) {
        setupText(getContext(), data);
    }

    @Override
    public boolean hasIcon() {
        return false;
    }

    private void setupText(@Nullable Context context, DiyPetMountsInfo info) {
        if (info == null) {
            return;
        }

        StyleSpanBuilder builder = new StyleSpanBuilder(BaseApp.gContext);
        // subNickName shortens the nickname with a limit of 14 before it is colored.
        String nikeName = TextHelper.subNickName(info.nickName, 14);

        //默认一个值
        String action = "锻造";
        DIYMountsDescription diyMountsDescription = ServiceCenter2.getService(INobleComponent.class).getModule().getDIYMountsDescription(info.mountsId);
        if (diyMountsDescription != null) {
            action = diyMountsDescription.sAction;
        }


        if (info.type == 0) { //喜提坐骑文案
            // The pieces alternate between two color resources: names and values use one, and the
            // connecting phrases use the other.
            builder.addColorResText(nikeName, 2131101016);
            builder.addColorResText("喜提坐骑", 2131101577);
            builder.addColorResText(info.mountsName, 2131101016);
            CharSequence charSequence = builder.build();
            mDesc.setText(charSequence);
        } else if (info.type == 1) //晋级坐骑文案
        {
            builder.addColorResText(nikeName, 2131101016);
            // The formatted phrase embeds petName; levelName and mountsName are then appended as
            // separate pieces, with no separator added here.
            builder.addColorResText(String.format("的%s进阶至",info.petName), 2131101577);
            builder.addColorResText(info.levelName, 2131101016);
            builder.addColorResText(info.mountsName, 2131101016);
            CharSequence charSequence = builder.build();
            mDesc.setText(charSequence);
        } else if (info.type == 3) //升级成功文案
        {
            builder.addColorResText(nikeName, 2131101016);
            builder.addColorResText(String.format(action + "%s成功升级至",info.mountsName), 2131101577);
            builder.addColorResText(info.levelName, 2131101016);
            CharSequence charSequence = builder.build();
            mDesc.setText(charSequence);
        }

        // This runs for every non-null info, so a type other than 0, 1 or 3 still hides the name
        // and sets the background but leaves the description text unchanged.
        mName.setVisibility(GONE);
        setBackgroundResource(2131231125);
    }

}
