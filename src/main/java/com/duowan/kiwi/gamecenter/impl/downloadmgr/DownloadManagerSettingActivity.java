package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.draviria.krouter.annotation.RouterPath;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.gamecenter.impl.R;

import app.core.InstallSettings;

/**
 * 下载设置: the install flags of InstallSettings, opened from the setting button of the download
 * manager.
 */
@RouterPath(path = "gameCenter/downloadGameManagerSetting", desc = "下载设置")
public class DownloadManagerSettingActivity extends KiwiBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager_setting);
        setTitle(R.string.download_manager_setting_title);

        Switch freeWayToInstall = (Switch) findViewById(R.id.download_setting_free_way_to_install);
        freeWayToInstall.setChecked(InstallSettings.isFreeWayToInstall());
        freeWayToInstall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                InstallSettings.setFreeWayToInstall(isChecked);
            }
        });

        Switch deleteApkAuto = (Switch) findViewById(R.id.download_setting_delete_apk_auto);
        deleteApkAuto.setChecked(InstallSettings.isDeleteApkAuto());
        deleteApkAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                InstallSettings.setDeleteApkAuto(isChecked);
            }
        });
    }
}
