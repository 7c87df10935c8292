/*
 * Shows the draft list by placing a DraftsFragment in the activity's container, and reuses an
 * instance the fragment manager already holds instead of building a second one.
 */
package com.duowan.kiwi.base.moment.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.duowan.base.moment.impl.R;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.base.moment.fragment.DraftsFragment;

import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "moment/myMomentDraft")
public class DraftsActivity extends KiwiBaseActivity {
    private static final String TAG = "DraftsActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drafts);
        setTitle(R.string.moment_draft_manage);
        showDraftsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showDraftsFragment() {
        // This is the platform android.app FragmentManager, not the androidx one, so
        // DraftsFragment must be a platform Fragment for the instantiate call to work.
        FragmentManager manager = getFragmentManager();
        String tag = DraftsFragment.class.getName();
        Fragment fragment = manager.findFragmentByTag(tag);

        if (fragment == null) {
            // The class name doubles as the lookup tag, and replace is called with that tag, so
            // findFragmentByTag can find this fragment later.
            fragment = Fragment.instantiate(this, tag, null);
            manager.beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
        } else {
            // The fragment found by tag, for example one the manager kept across recreation, is
            // put back instead of a new copy being created.
            manager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
