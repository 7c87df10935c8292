/*
 * Screen for publishing a post: it inflates a layout holding an IPublisherView, registers itself
 * as that view's IPublisherHandler, and answers the view's queries with the plate list, position
 * and shape read from the intent extras. Back presses go to the view first, and the view leaves
 * the screen by calling onFinish.
 */
package com.duowan.kiwi.matchcommunity.impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.matchcommunity.impl.R;
import com.duowan.kiwi.matchcommunity.impl.view.publisher.IPublisherHandler;
import com.duowan.kiwi.matchcommunity.impl.view.publisher.IPublisherView;

import java.util.ArrayList;

import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "matchcommunity/publisher")
public class MatchCommunityPublisherActivity extends KiwiBaseActivity implements IPublisherHandler {

    private ArrayList<String> mBelongPlateList;
    private String mPosition = "";
    private String mShape = "";
    private IPublisherView mPublisherView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.match_community_publisher_activity);

        // initView runs before readIntentExtras, so the handler is attached while the getters
        // still return their defaults: empty strings and a null plate list.
        initView();
        readIntentExtras();
    }

    private void initView() {
        setTitle(R.string.match_community_publish_activity_title);
        setBackBtnVisible(true);

        mPublisherView = (IPublisherView) findViewById(R.id.publisher_view);
        mPublisherView.setPublisherHandler(this);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Stays null when the extra is absent, and getBelongPlateList then returns null.
                mBelongPlateList = bundle.getStringArrayList("belong_plate");
                mPosition = bundle.getString("position", "");
                mShape = bundle.getString("shape", "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mPublisherView.onResume();
    }

    @Override
    public void onBackPressed() {
        if (mPublisherView != null) {
            mPublisherView.onBackPressed(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public ArrayList<String> getBelongPlateList() {
        return mBelongPlateList;
    }

    @Override
    public String getPosition() {
        return mPosition;
    }

    @Override
    public String getShape() {
        return mShape;
    }

    @Override
    public void onFinish() {
        // Calls the superclass back handling instead of this class's override, which would only
        // hand the press back to the view.
        super.onBackPressed();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
