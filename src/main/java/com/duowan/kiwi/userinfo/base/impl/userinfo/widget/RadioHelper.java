/*
 * Turns the direct children of a ViewGroup into a single-choice group: each collected child gets
 * this object as its click listener, and a click marks that child selected, clears the previous
 * one and reports the child's index. Children can be limited to those whose tag equals a filter
 * tag. Collection runs in the constructor, so filterTag must be set before collectRadioViews reads
 * it. selectIndex goes through performClick, so code-driven and touch selection follow the same
 * path.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.widget;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;

import java.util.ArrayList;

import app.core.ListUtils;

public class RadioHelper implements View.OnClickListener {
    public String logTag = "RadioHelper";
    /**
     * radio views group.
     */
    public ArrayList<View> radioViews;

    /**
     * current checked view.
     */
    public View checkedView;

    /**
     * view group filter tag. only use the children has tag in ViewGroup filterTag.
     */
    public Object filterTag;

    /**
     * collected radio view count
     */
    public int viewCount;
    public OnCheckedChangeListener checkedChangeListener;

    /**
     * collect all child views
     */
    public RadioHelper(ViewGroup rootViewGroup) {
        this(rootViewGroup, null);
    }

    /**
     * collect child views with filterTag
     */
    public RadioHelper(ViewGroup rootViewGroup, Object filterTag) {
        // Assigned before collecting because collectRadioViews reads filterTag to decide which
        // children to keep.
        this.filterTag = filterTag;
        collectRadioViews(rootViewGroup);
    }

    public final void collectRadioViews(ViewGroup rootViewGroup) {

        // With a null or childless root the method returns before creating the list, leaving
        // radioViews null and viewCount 0; selectIndex checks for the null list.
        if (rootViewGroup == null || rootViewGroup.getChildCount() < 1)
            return;

        radioViews = new ArrayList<>();
        int size = rootViewGroup.getChildCount();
        for (int i = 0; i < size; i++) {
            View view = rootViewGroup.getChildAt(i);
            if (filterTag != null) {
                // Matching uses equals, so with a filter tag "opt" only children tagged with an
                // equal value are kept, and untagged children are skipped.
                if (view.getTag() != null && view.getTag().equals(filterTag))
                    addRadioView(view);
            } else {
                addRadioView(view);
            }
        }
        // viewCount bounds the index search in onClick, so a view added later through addRadioView
        // still gets clicks but is never reported to the listener.
        viewCount = radioViews.size();
        KLog.debug(logTag, "size:" + viewCount);
    }

    public final void addRadioView(View radioView) {
        radioView.setOnClickListener(this);
        ListUtils.add(radioViews, radioView);
    }

    public void selectIndex(int index) {

        if (radioViews == null || radioViews.size() < index || 0 > index) {
            return;
        }

        View view = ListUtils.get(radioViews, index, null);
        if (view != null) {
            // performClick runs onClick, so a selection made here updates the selected states and
            // notifies the listener just as a tap would.
            view.performClick();
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener changeListener) {
        this.checkedChangeListener = changeListener;
    }

    @Override
    public void onClick(View v) {
        //same view
        if (v.equals(checkedView)) {
            // Clicking the view that is already checked does nothing, so the listener fires only
            // on a real change.
            return;
        }

        v.setSelected(true);
        if (checkedView != null) {
            checkedView.setSelected(false);
        }
        // Remembering the new view lets the next click clear its selected state.
        checkedView = v;
        // The reported index is the view's position in radioViews, found by a linear search.
        for (int i = 0; i < viewCount; i++) {
            View view = ListUtils.get(radioViews, i, null);
            if (v.equals(view)) {
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(i, view);
                }
                break;
            }
        }
    }

    public static interface OnCheckedChangeListener {
        void onCheckedChanged(int checkedIndex, View checkedView);
    }
}
