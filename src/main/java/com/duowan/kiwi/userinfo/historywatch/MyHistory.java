/*
 * Shows the watch history screen: reached through its router path, the activity hosts a
 * HistoryWatchFragment under the TAG fragment tag. It replaces the stock action bar with a custom
 * title bar and sets that bar's title after creation. It finishes from onBackClick or when a
 * logout event arrives.
 */
package com.duowan.kiwi.userinfo.historywatch;

import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.duowan.biz.ui.BaseSingleFragmentActivity;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.draviria.krouter.annotation.RouterPath;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@RouterPath(path = "userinfo/historywatch")
public class MyHistory extends BaseSingleFragmentActivity {

    public static final String TAG = "MyHistory";

    @Override
    public void initActionBar(final String currentFragmentTag) {
        final ActionBar actionBar = getSupportActionBar();
        // A zero value under this mask clears the logo, home, up and title flags, so only the
        // custom view set below is shown.
        actionBar.setDisplayOptions(0, ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.view_public_titlebar);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Fragment initFragment(Intent intent) {
        return new HistoryWatchFragment();
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View customView = getSupportActionBar().getCustomView();
        // The title comes from the custom layout installed in initActionBar, and the cast assumes
        // title_view is a TextView.
        TextView title = (TextView) customView.findViewById(R.id.title_view);
        title.setText(R.string.userinfo_my_history);

    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut out) {
        finish();
    }

}
