/*
 * Menu popup for the unpack page with a prize-record entry and a rules entry. show wires both
 * entries to the main and tab presenters, turns on the record dot when the hint view is visible,
 * and displays the popup at the anchor view.
 */
package com.duowan.kiwi.unpack.impl.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.unpack.R;
import com.duowan.kiwi.unpack.impl.api.IUnPackMainPresenterViewContract;
import com.duowan.kiwi.unpack.impl.api.IUnPackTabPresenterViewContract;

import app.core.ServiceCenter2;

public class UnPackMenuWindow extends UnPackBaseWindow {

    public UnPackMenuWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_unpack_menu;
    }

    public void show(View anchorView, View hintView, IUnPackMainPresenterViewContract.IUnPackMainPresenter mainPresenter,
                     IUnPackTabPresenterViewContract.IUnPackTabPresenter tabPresenter) {
        View container = findViewById(R.id.view_unpack_menu_container);

        // Listeners are set again on every show, replacing the previous ones.
        container.findViewById(R.id.view_unpack_menu_record_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                // Records need a login. If loginAlert returns false, the menu has already been
                // dismissed and nothing more happens. The main view's UI context must be an
                // Activity for this cast.
                if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().
                        loginAlert((Activity) mainPresenter.getMainView().getUIContext(), R.string.unpack_login_hint)) {
                    return;
                }

                mainPresenter.getMainView().setMinePrizeLayoutVisibility(View.VISIBLE);
                tabPresenter.setPrizeListVisible(true);

                // Opening the records clears the menu's red dot.
                container.findViewById(R.id.view_unpack_menu_record_dot).setVisibility(View.GONE);
            }
        });

        container.findViewById(R.id.view_unpack_menu_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mainPresenter.getMainView().setRuleLayoutVisibility(View.VISIBLE);
                tabPresenter.setPrizeListVisible(false);
            }
        });

        // 设置抽奖记录小红点显示
        if (hintView.getVisibility() == View.VISIBLE) {
            // The dot is only ever turned on here; within this method, it is hidden only by
            // opening the records.
            container.findViewById(R.id.view_unpack_menu_record_dot).setVisibility(View.VISIBLE);
        }

        // The dp3 dimension is converted to pixels, negated and passed as the first offset to
        // showAt.
        int offsetY = (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp3);
        showAt(mainPresenter.getMainView().getUIContext(), anchorView, Gravity.RIGHT | Gravity.BOTTOM, -offsetY, 0);
    }
}
