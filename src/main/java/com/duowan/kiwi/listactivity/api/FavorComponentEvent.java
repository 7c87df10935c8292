/*
 * Callback for the favor-tag card whose close, confirm and more handlers all do nothing by
 * default, so subclasses override only the ones they need.
 */
package com.duowan.kiwi.listactivity.api;

import android.app.Activity;

import com.duowan.HUYA.NewComerFavorTag;

import java.util.List;

import app.core.ItemClickCallback;

public class FavorComponentEvent extends ItemClickCallback {

    public void onCloseBntClick() {

    }

    public void onConfirmBntClick(List<String> intentTags, List<NewComerFavorTag> interestTags) {

    }

    public void onClickMore(Activity activity) {

    }
}
