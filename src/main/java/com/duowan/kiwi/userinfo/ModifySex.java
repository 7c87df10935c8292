/*
 * Lets the logged-in user pick a gender: init marks the current gender, and each gender click
 * reports the edit, updates the gender through the user info module, returns RESULT_OK with a
 * "modified" extra and finishes. Any stored gender other than Male is shown as Female. Nothing
 * happens when the network check fails.
 */
package com.duowan.kiwi.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.draviria.krouter.annotation.RouterPath;

import java.util.HashMap;
import java.util.Map;

import app.core.AppUtils3;
import app.core.CustomActionBarHelper;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.TeenagerModeUtils2;

@RouterPath(path = "userinfo/modifySex")
public class ModifySex extends KiwiBaseActivity {

    public ImageView mMaleSelected;
    public ImageView mFemaleSelected;

    /**
     * Login is requested from the constructor, before onCreate runs.
     */
    public ModifySex() {
        ServiceCenter2.getService(ILoginComponent.class).getLoginEnsureHelper().ensureLogin(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_modify_sex);
        mMaleSelected = findViewById(R.id.iv_modify_sex_male_selected);
        mFemaleSelected = findViewById(R.id.iv_modify_sex_female_selected);
        CustomActionBarHelper.setupCustomActionBar(this, null);
        // The shared custom action bar carries a save button that this page does not use, so it is
        // hidden; INVISIBLE keeps its space in the layout.
        View view = getSupportActionBar().getCustomView();
        if(view != null) {
            TextView tvView = view.findViewById(R.id.tv_custom_save);
            tvView.setVisibility(View.INVISIBLE);
        }
        init();
        findViewById(R.id.gender_modify).setSelected(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {
        // Compares against the enum ordinal because the gender is held as an int; every non-Male
        // value, including any unknown one, shows the female mark.
        if (ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getGender() == IUserInfoModel.Gender.Male.ordinal()) {
            mMaleSelected.setVisibility(View.VISIBLE);
            mFemaleSelected.setVisibility(View.GONE);
        } else {
            mMaleSelected.setVisibility(View.GONE);
            mFemaleSelected.setVisibility(View.VISIBLE);
        }
    }

    public void onMaleClick(View v) {
        // When the check fails the handler does nothing, so the page stays open and no result is
        // set.
        if (AppUtils3.checkNetwork()) {
            Map<String, String> map = new HashMap<String, String>();
            MapUtils.put(map, "content", "性别");
            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/edit/profile", map);
            // Sends the same ordinal encoding that init reads back.
            ServiceCenter2.getService(IUserInfoModule.class).updateMyGender(IUserInfoModel.Gender.Male.ordinal());
            Intent data = new Intent();
            data.putExtra("modified", true);
            // A caller that started this page for a result can read the "modified" flag to learn
            // that the gender was changed.
            setResult(Activity.RESULT_OK, data);
            TeenagerModeUtils2.sendTeenagerModeEvent();
            finish();
        }
    }

    public void onFemaleClick(View v) {
        if (AppUtils3.checkNetwork()) {
            Map<String, String> map = new HashMap<String, String>();
            MapUtils.put(map, "content", "性别");
            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/edit/profile", map);
            ServiceCenter2.getService(IUserInfoModule.class).updateMyGender(IUserInfoModel.Gender.Female.ordinal());
            Intent data = new Intent();
            data.putExtra("modified", true);
            setResult(Activity.RESULT_OK, data);
            TeenagerModeUtils2.sendTeenagerModeEvent();
            finish();
        }
    }
}
