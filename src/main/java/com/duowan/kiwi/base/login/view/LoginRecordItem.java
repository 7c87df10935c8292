/*
 * One row of the saved-account list. Given a UserAccount, it shows the portrait, nickname and
 * username. Without one, it shows an add icon and the other-account title. When the network is up,
 * a click posts the record on the ArkUtils event bus, or a new empty UserAccount for the extra
 * row.
 */
package com.duowan.kiwi.base.login.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ImageConfigConstants;
import app.core.PortraitUtil;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.util.ToastUtil;

public class LoginRecordItem extends LinearLayout {
    private SimpleDraweeView mPortrait;
    private TextView mNiceName;
    private TextView mAccount;

    private UserAccount mRecord;

    public LoginRecordItem(Context context) {
        this(context, null);
    }

    public LoginRecordItem(Context context, UserAccount record) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.pub_login_boot_item, this, true);

        initViews();

        // mRecord stays null for the extra row, and the click handler checks exactly that.
        if (record != null) {
            mRecord = record;
            transformToRecordItem();
        } else {
            trasformSystemItem();
        }
    }

    private void initViews() {
        mPortrait = (SimpleDraweeView) findViewById(R.id.record_portrait);
        mNiceName = (TextView) findViewById(R.id.record_nick_name);
        mAccount = (TextView)findViewById(R.id.record_account);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, only a toast is shown and no event is posted.
                if (!ArkUtils.networkAvailable()) {
                    ToastUtil.show(R.string.no_network);
                    return;
                }

                if (mRecord == null) {
                    // An empty UserAccount is posted so that both kinds of row send the same event
                    // type.
                    ArkUtils.send(new UserAccount());
                } else {
                    ArkUtils.send(mRecord);
                }

            }
        });
    }

    public void transformToRecordItem() {
        // A cached portrait for the username wins over loading avatarUrl. getPortrait is called
        // twice: once to test it and once to set it.
        if (PortraitUtil.getPortrait(mRecord.username) != null) {
            mPortrait.setImageBitmap(PortraitUtil.getPortrait(mRecord.username));
        } else {
            ImageLoader.getInstance().displayImage(mRecord.avatarUrl, mPortrait, ImageConfigConstants.DisplayConfigs.avatarConfig, null);
        }

        // The nickname line falls back to the username when nickName is empty.
        if (!FP.empty(mRecord.nickName)) {
            mNiceName.setText(mRecord.nickName);
        } else {
            mNiceName.setText(mRecord.username);
        }

        mAccount.setText(mRecord.username);
    }

    public void trasformSystemItem() {
        // Clears any background before setting the add-icon selector. The account line is hidden
        // because this row has no username.
        mPortrait.setBackgroundResource(0);
        mPortrait.setImageResource(R.drawable.selector_button_login_add);
        mNiceName.setText(R.string.login_boot_other_title);
        mAccount.setVisibility(View.GONE);
    }
}
