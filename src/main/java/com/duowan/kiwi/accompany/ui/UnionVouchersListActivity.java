/*
 * Opens for the router path accompany/union_list and shows one union's accompany list. It reads
 * the union id and name from the launching intent and uses the name, plus a fixed suffix, as the
 * title. It then adds the fragment that the discovery component builds for that id to the frame
 * container.
 */
package com.duowan.kiwi.accompany.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.draviria.krouter.annotation.RouterPath;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.accompany.impl.R;
import com.duowan.kiwi.discovery.api.IDiscoveryComponent;

import app.core.ServiceCenter2;

@RouterPath(path = "accompany/union_list")
public class UnionVouchersListActivity extends KiwiBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_vouchers_list);

        Intent intent = getIntent();
        // Stays 0 when there is no intent or no union_id extra, and that 0 is passed to the
        // fragment factory unchanged.
        long unionId = 0;
        if (intent != null) {
            unionId = intent.getLongExtra("union_id", 0);
            setTitle(intent.getStringExtra("union_name") + "陪玩专区");
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = ServiceCenter2.getService(IDiscoveryComponent.class).getDiscoveryUI().getAccompanyFragment(unionId);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, where a plain commit would throw.
        transaction.add(R.id.frame_container, fragment, "AccompanyFragment").commitAllowingStateLoss();
    }

}
