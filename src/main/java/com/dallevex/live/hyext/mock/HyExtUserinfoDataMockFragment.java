/*
 * Debug page that shows the user-info JSON an extension would see and lets it be edited. On view
 * creation it fills an ExtUserInfoData from the cached nickname and avatar URL and serializes it
 * with Gson into the text field. From then on, every text change writes the field's raw text to
 * ExtLocalStorage as the user-info JSON.
 */
package com.dallevex.live.hyext.mock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dallevex.live.hyext.data.ExtUserInfoData;

import app.core.ChannelInfoCache;
import app.core.ExtLocalStorage;

public class HyExtUserinfoDataMockFragment extends HyExtDebugBaseDataMockFragment {

    public EditText mEditData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hyext_debug_userinfo_data_mock_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEditData = getView().findViewById(R.id.extUserinfoCache);
        String nickName = ChannelInfoCache.nickName.get();
        String avatar = ChannelInfoCache.avatarUrl.get();
        ExtUserInfoData extUserInfoData = new ExtUserInfoData();
        extUserInfoData.userNick = nickName;
        extUserInfoData.userAvatarUrl = avatar;
        // The watcher is attached before setText below, so the initial JSON also passes through
        // afterTextChanged and is stored without any user input.
        mEditData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores whatever text is present, whether or not it is valid JSON.
                ExtLocalStorage.getInstance().setUserInfoJson(s.toString());
            }
        });
        String userInfoCache = new Gson().toJson(extUserInfoData);
        mEditData.setText(userInfoCache);
    }
}
