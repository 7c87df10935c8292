/*
 * Shows one login choice: either a saved account with its portrait, name and account text, or,
 * when built without a record, a fixed entry for another account. On tap it checks the network and
 * shows a toast when offline. Otherwise it hands the record to ArkUtils.send, or a new empty
 * UserAccount for the fixed entry.
 */
package com.duowan.kiwi.loginui.impl.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.loginui.impl.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import app.core.ImageConfigConstants;
import app.core.PortraitUtil;

public class LoginRecordItem extends LinearLayout {

    public TextView mAccount;
    public TextView mNiceName;
    public SimpleDraweeView mPortrait;
    public UserAccount mRecord;

    public LoginRecordItem(Context context) {
        this(context, null);
    }

    /**
     * initViews must run before either transform, since both write into the views it looks up.
     */
    public LoginRecordItem(Context context, UserAccount record) {
        super(context);

        LayoutInflater.from(context).inflate(2131495300, this, true);
        initViews();

        if (record != null) {
            mRecord = record;
            transformToRecordItem();
        } else {
            trasformSystemItem();
        }
    }

    public final void initViews() {
        mPortrait = (SimpleDraweeView) findViewById(R.id.iv_logo);
        mNiceName = (TextView) findViewById(R.id.tv_nice_name);
        mAccount = (TextView) findViewById(R.id.tv_account);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isNetAvailable = ArkUtils.networkAvailable();
                if (!isNetAvailable) {
                    ToastUtil.showToastResId(2131824796);
                } else {
                    if (mRecord == null) {
                        ArkUtils.send(new UserAccount());
                    } else {
                        ArkUtils.send(mRecord);
                    }
                }
            }
        });
    }

    public void transformToRecordItem() {
        // A portrait cached under the username wins; otherwise the avatar URL is loaded with the
        // avatar display config.
        if (PortraitUtil.getPortrait(mRecord.username) != null) {
            mPortrait.setImageBitmap(PortraitUtil.getPortrait(mRecord.username));
        } else {
            ImageLoader.getInstance().displayImage(mRecord.avatarUrl, mPortrait, ImageConfigConstants.DisplayConfigs.avatarConfig, null);
        }

        // Falls back to the username when the nickname is empty, so an account with no nickname
        // shows its username on both lines.
        if (!FP.empty(mRecord.nickName)) {
            mNiceName.setText(mRecord.nickName);
        } else {
            mNiceName.setText(mRecord.username);
        }
        mAccount.setText(mRecord.username);
    }

    /**
     * mRecord stays null here, which is what makes a tap send an empty UserAccount; the account
     * line is hidden because there is no account to show.
     */
    public void trasformSystemItem() {
        mPortrait.setBackgroundResource(0);
        mPortrait.setImageResource(R.drawable.ic_login_to_system);

        mNiceName.setText(R.string.login_other_account);
        mAccount.setVisibility(GONE);
    }
}
