package com.duowan.biz.subscribe.impl.hwsubscribetips;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.UserProfile;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Holds one row of the subscribe tips list, showing only the nickname.
 */
public class SubscribedUserViewHolder extends RecyclerView.ViewHolder {
    public KiwiText nicknameView;

    public SubscribedUserViewHolder(@NonNull View itemView) {
        super(itemView);
        nicknameView = itemView.findViewById(R.id.tv_nickname);
    }


    /**
     * A null profile, null base info or empty nickname clears the text, so a recycled row
     * never keeps an older name.
     */
    public void bind(UserProfile userProfile) {
        nicknameView.setText("");
        if (userProfile != null) {
            if (userProfile.tUserBase != null) {
                if (!TextUtils.isEmpty(userProfile.tUserBase.sNickName)) {
                    nicknameView.setText(userProfile.tUserBase.sNickName);
                }
            }
        }
    }
}
