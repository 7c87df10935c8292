/*
 * Hosts a skill list by placing a SkillsFragment in fl_content under its class name as tag,
 * reusing an instance that the fragment manager already holds under that tag, such as one restored
 * after recreation, instead of adding a second copy.
 */
package com.duowan.kiwi.accompany.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.accompany.ui.fragments.SkillsFragment;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "accompany/skill_list")
public class SkillsActivity extends KiwiBaseActivity implements View.OnClickListener {

    public static final String TAG = "SkillsActivity";

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        String label = SkillsFragment.class.getName();
        Fragment fm2 = fm.findFragmentByTag(label);
        // With no tagged fragment present, a new one is built from the class name with no
        // arguments.
        if (fm2 == null) {
            Fragment skillList = Fragment.instantiate(this, label, null);
            // Replace is committed under the class name tag, so the lookup above finds it after a
            // restore.
            fm.beginTransaction().replace(R.id.fl_content, skillList, label).commit();
        } else {
            fm.beginTransaction().replace(R.id.fl_content, fm2).commit();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain fl_content, the container that initFragment fills.
        setContentView(R.layout.activity_order_list);
        setTitle(R.string.text_order_skill_list);
        initFragment();
    }

}
