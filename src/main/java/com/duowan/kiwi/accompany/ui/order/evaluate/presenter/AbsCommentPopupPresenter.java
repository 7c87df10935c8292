/*
 * Holds the shared state of a rating popup: the tag strings the user has picked, the tag lists
 * keyed by an integer, the popup window, a React Native Promise and the commit button. Subclasses
 * build and send the rating in onCommitComment. getEvaluateTag turns the picked strings into
 * request tags.
 */
package com.duowan.kiwi.accompany.ui.order.evaluate.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ACEvaluateTag;
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationPopupWindow;
import com.facebook.react.bridge.Promise;
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter;
import com.dallevex.pitaya.mvp.view.MvpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;
import app.core.ListUtils;

public abstract class AbsCommentPopupPresenter<V extends MvpView> extends RxMvpPresenter<V> {

    /**
     * A concurrent map by default. Subclasses may replace it, as ReceptionCommentPresenter does
     * with the panel response's tags.
     */
    public Map<Integer, ArrayList<ACEvaluateTag>> mTagsMap;

    public EvaluationPopupWindow mEvaluationPopupWindow;
    public List<String> mSelectedTags;


    public Promise mPromise;
    public View mCommitBtn;


    public AbsCommentPopupPresenter() {
        mSelectedTags = new ArrayList<>();
        mTagsMap = new ConcurrentHashMap<>();
    }

    @Nullable
    public abstract EvaluatePictureController getPictureController();

    /**
     * Selecting adds the tag string to the list and deselecting removes it, so the list keeps the
     * order in which tags were picked.
     */
    public void onItemSelect(String tag, boolean isSelect, int key) {
        if (isSelect) {
            ListUtils.add(mSelectedTags, tag);
        } else {
            ListUtils.remove(mSelectedTags, tag);
        }
    }

    public void clearTags() {
        ListUtils.clear(mSelectedTags);
    }


    public void setCommentPopupWindow(EvaluationPopupWindow value) {
        this.mEvaluationPopupWindow = value;
    }

    public String getWindowTitle() {
        return "你觉得本次服务怎么样";
    }


    public Promise getPromise() {
        return mPromise;
    }

    public void setPromise(Promise promise) {
        mPromise = promise;
    }

    public abstract void onCommitComment();


    public void setCommintBtn(View btn) {
        this.mCommitBtn = btn;
    }

    public void setTagList(int key, ArrayList<ACEvaluateTag> aCEvaluateTags) {
        MapUtils.put(mTagsMap, key, aCEvaluateTags);
    }

    /**
     * Wraps each string in a new ACEvaluateTag with only sTag set. Duplicates are kept, and an
     * empty input gives an empty list.
     */
    public ArrayList<ACEvaluateTag> getEvaluateTag(List<String> selectedTags) {
        ArrayList<ACEvaluateTag> result = new ArrayList<>();
        for (String s : selectedTags) {
            ACEvaluateTag tag = new ACEvaluateTag();
            tag.sTag = s;
            ListUtils.add(result, tag);
        }

        return result;
    }

    public Map<Integer, ArrayList<ACEvaluateTag>> getTagsList() {
        return mTagsMap;
    }
}
