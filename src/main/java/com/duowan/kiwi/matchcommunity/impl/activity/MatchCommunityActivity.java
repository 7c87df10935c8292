/*
 * Hosts the single-list match community page: onCreate inflates the root layout and shows
 * DefaultMatchCommunitySingleListFragment with the section key and value from the intent. The
 * activity listens on the ArkUtils bus only between onResume and onPause, and finishes when a
 * HideMatchCommunity event arrives in that window. The back key does not close it directly; it
 * only broadcasts BackPressed.
 */
package com.duowan.kiwi.matchcommunity.impl.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.matchcommunity.event.MatchCommunityEvent;
import com.duowan.kiwi.matchcommunity.impl.R;
import com.duowan.kiwi.matchcommunity.impl.fragment.DefaultMatchCommunitySingleListFragment;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;

import de.greenrobot.event.ThreadMode;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterPath;
import de.greenrobot.event.Subscribe;

@RouterPath(path = "matchcommunity/single")
public class MatchCommunityActivity extends FloatingPermissionActivity {
    private static final String TAG = "MatchCommunityActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.match_community_root_activity);
        // A missing section_key becomes 0 and a missing section_value becomes null; the fragment
        // later reads the value with an empty-string default.
        showSectionFragment(getIntent().getIntExtra("section_key", 0), getIntent().getStringExtra("section_value"));
    }

    private void showSectionFragment(int sectionKey, String sectionValue) {

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Looking the fragment up by tag first means a fragment the manager restored is reused
        // rather than stacked with a second copy; in that case its existing arguments bundle is
        // updated in place.
        DefaultMatchCommunitySingleListFragment defaultFragment = (DefaultMatchCommunitySingleListFragment) fragmentManager.findFragmentByTag(DefaultMatchCommunitySingleListFragment.TAG);
        if (defaultFragment == null) {
            defaultFragment = new DefaultMatchCommunitySingleListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("singleListKey", sectionKey);
            bundle.putString("singleListValue", sectionValue);
            defaultFragment.setArguments(bundle);
        } else {
            Bundle bundle = defaultFragment.getArguments();
            bundle.putInt("singleListKey", sectionKey);
            bundle.putString("singleListValue", sectionValue);
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!defaultFragment.isAdded()) {
            ft.add(R.id.match_community_activity_single_list, defaultFragment, DefaultMatchCommunitySingleListFragment.TAG);
        } else {
            ft.show(defaultFragment);
        }
        // Allowing state loss lets the commit go through even after the activity state was saved,
        // at the cost of this change being lost if that saved state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        ArkUtils.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideMatchCommunity(MatchCommunityEvent.HideMatchCommunity event) {
        KLog.info(TAG, "onHideMatchCommunity");
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        ArkUtils.send(new MatchCommunityEvent.BackPressed());
    }
}
