/*
 * Debug screen for trying out gift effects by id. The tester types an id, and the buttons then
 * show a sample banner, play a sample gift animation, show the prop's name and shelf status,
 * toggle a list of files from its extension directory, or clear everything. The banner and effect
 * UIs are created on their first button press, bound to views in this layout, and reused
 * afterwards. Every action reads the id again through getGiftId, so editing the field between
 * presses changes which gift is used.
 */
package com.duowan.kiwi.props.impl.fragment;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.HUYA.NobleInfo;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.channel.effect.api.IBannerUI;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.channel.effect.api.IEffectUI;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.GiftItem;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.impl.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;

import app.core.ParseUtil2;
import app.core.PropsNotify;
import app.core.ServiceCenter2;

public class DebugGiftFragment extends BaseDebugFragment {

    public EditText mEditText;
    public TextView mTvDesc;
    public SimpleDraweeView mImageView;
    public TextView mTvDetail;
    public View mDetailView;

    /**
     * These stay null until the animation or banner button first runs, which is why the clear
     * handler checks them before use.
     */
    public IEffectUI mEffectUI;
    public IBannerUI mBannerUI;

    @Override
    public int getContentViewId() {
        return R.layout.layout_debug_gift;
    }

    @Override
    public void init(View view) {
        mEditText = (EditText) findViewById(R.id.edit_text);
        mImageView = (SimpleDraweeView) findViewById(R.id.image);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mTvDetail = (TextView) findViewById(R.id.tv_detail);
        mDetailView = findViewById(R.id.detail);

        findViewById(R.id.btn_shou_huo).setOnClickListener(this::onClickBanner);
        findViewById(R.id.btn_anim).setOnClickListener(this::onClickAnimation);
        findViewById(R.id.btn_clear).setOnClickListener(this::onClickClear);
        findViewById(R.id.btn_detail).setOnClickListener(this::onClickDetail);
        findViewById(R.id.btn_confirm).setOnClickListener(this::onClickConfirm);
    }

    public void onClickBanner(View v) {
        // The banner UI is created once and bound to the sheet container; later presses only
        // insert another banner into that same UI.
        if (mBannerUI == null) {
            mBannerUI = ServiceCenter2.getService(IEffectComponent.class).createBannerUI();
            mBannerUI.bindView((ViewGroup) findViewById(R.id.container_sheet));
        }

        // The notification is filled with fixed sender, count and group values. The current user's
        // noble level and attribute type are added only when noble info exists.
        PropsNotify notify = new PropsNotify();
        notify.giftId = getGiftId();
        notify.senderUid = 10086;
        notify.itemCountByGroup = 10;
        notify.itemGroup = 10;
        notify.presenterNick = "英雄联盟";
        notify.senderNick = "测试用户";
        NobleInfo currentNobleInfo = ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleInfo();
        if (currentNobleInfo != null) {
            notify.nobleLevel = currentNobleInfo.iNobleLevel;
            notify.nobleAttrType = currentNobleInfo.tLevelAttr.iAttrType;
        }
        // The props component turns the notification into a banner, which is then handed to the
        // banner UI's insert.
        mBannerUI.insert(ServiceCenter2.getService(IPropsComponent.class).getPropUI().createPropsBanner(notify));
    }

    public void onClickAnimation(View v) {
        if (mEffectUI == null) {
            mEffectUI = ServiceCenter2.getService(IEffectComponent.class).createEffectUI();
            // The effect UI gets a lambda rather than a view, so the sheet is looked up again each
            // time the finder is called.
            mEffectUI.bindViewFinder(
                    () -> (ViewGroup) findViewById(R.id.sheet)
            );
        }
        // This uses the same sample names as the banner, but the group is 100 instead of 10 and
        // sender and presenter share one uid.
        GiftItem giftItem = new GiftItem();
        giftItem.senderUid = 10086L;
        giftItem.presenterUid = 10086L;
        giftItem.senderNick = "测试用户";
        giftItem.presenterNick = "英雄联盟";
        giftItem.senderAvatar = "https://img.example/avatar/sample_180_135.jpg";
        giftItem.itemType = getGiftId();
        giftItem.itemCountByGroup = 10;
        giftItem.itemGroup = 100;
        NobleInfo currentNobleInfo = ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleInfo();
        if (currentNobleInfo != null) {
            giftItem.nobleLevel = currentNobleInfo.iNobleLevel;
            giftItem.nobleAttrType = currentNobleInfo.tLevelAttr.iAttrType;
        }
        mEffectUI.insert(new EffectInfo(EffectInfo.Type.GIFT_NORMAL, giftItem));
    }

    public void onClickClear(View v) {
        // Both UIs are stopped only if they were created. They remain in their fields, so the next
        // button press reuses them instead of creating new ones.
        mDetailView.setVisibility(View.GONE);
        if (mBannerUI != null) {
            mBannerUI.cancel();
            mBannerUI.stop();
        }
        if (mEffectUI != null) {
            mEffectUI.cancel();
            mEffectUI.stop();
        }
    }

    // Parses the entered gift id, falling back to 12
    private int getGiftId() {
        Editable e = mEditText.getText();
        String str = e == null ? null : e.toString();
        return ParseUtil2.parseInt(str, 12);
    }

    public void onClickConfirm(View v) {
        int giftId = getGiftId();
        // A null prop means the props module does not know this id, so a toast is shown instead of
        // a description.
        PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(giftId);
        if (item != null) {
            mImageView.setImageURI(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(giftId));
            // The description is the name, a colon, a room label, a shelf label and a gift suffix.
            // On-shelf is checked before pre-shelf, so a prop reporting both gets the on-shelf
            // label.
            StringBuilder sb = new StringBuilder(item.getName()).append(":");
            sb.append(item.isLocal() ? "本直播间" : "非本直播间");
            if (item.isOnShelves()) {
                sb.append("上架");
            } else if (item.isPreShelves()) {
                sb.append("预下架");
            } else {
                sb.append("下架");
            }
            sb.append("礼物");
            mTvDesc.setText(sb.toString());
        } else {
            ToastUtil.showToast("找不到该礼物：检查基础包是否符合Android规范");
        }
    }

    public void onClickDetail(View v) {
        // A null or not-yet-existing directory gets a toast. Otherwise the button toggles the
        // detail panel and refreshes its text only when the panel becomes visible.
        File file = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropExtendDir(getGiftId());
        if (file == null || !file.exists()) {
            ToastUtil.showToast("礼物拓展包未下载完");
        } else {
            if (mDetailView.getVisibility() == View.VISIBLE) {
                mDetailView.setVisibility(View.GONE);
            } else {
                mDetailView.setVisibility(View.VISIBLE);
                mTvDetail.setText(getSubFileName(file));
            }
        }
    }

    private String getSubFileName(File root) {
        // Only the direct children are listed. Each name is preceded by a newline and one final
        // newline is added, so files a and b give newline, a, newline, b, newline.
        File[] files = root.listFiles();
        SpannableStringBuilder s = new SpannableStringBuilder();
        for (File file : files) {
            s.append("\n").append(FileUtils.getFileName(file.getPath()));
        }
        s.append("\n");
        return s.toString();
    }

}
