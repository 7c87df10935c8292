/*
 * Facade for the list UI layer. It covers section and tab indexes, the not-interested dialog with
 * dislike and undo, and video view-holder checks. It also gives access to the homepage container,
 * pager keeper and corner mark helper. Further parts are per-filter-tag caches of recommended
 * items, classification fragment factories, the location tip and dialog, and parsing of
 * UserRecItem lists into LineItems.
 */
package com.duowan.kiwi.list.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.DrawDownResource;
import com.duowan.HUYA.UserRecItem;
import com.duowan.kiwi.homepage.IHomepageFragmentContainer;
import com.duowan.kiwi.list.DislikeInfo;
import com.duowan.kiwi.list.OnNotInterestedClickListener;
import com.duowan.kiwi.list.vo.LocationTipViewObject;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.ArrayList;
import java.util.List;

import app.core.FallbackStub;
import app.core.ItemClickCallback;

public interface IListUI {

    int getCurrentSectionId();
    void setCurrentSectionId(int sectionId);

    int getEntertainmentTabIndex();
    int getPlaystationTabIndex();
    int getHotLiveTabIndex();
    int getSubscribeTabIndex();
    int getMineTabIndex();
    int getDiscoveryTabIndex();

    /**
     * Shows the dialog for the item in info; the position and the callback are passed alongside
     * it.
     */
    void showNotInterestedDialog(FragmentActivity activity, DislikeInfo info, int position, OnNotInterestedClickListener callback);

    void dislike(DislikeInfo info);
    /**
     * Reverses a dislike for the given DislikeInfo.
     */
    void undoDislike(DislikeInfo info);

    /**
     * Three queries on a RecyclerView holder: a type test, the video container view and the cover
     * image view.
     */
    boolean isListVideoVideoHolder(RecyclerView.ViewHolder holder);
    View getListVideoVideoContainer(RecyclerView.ViewHolder holder);
    View getListVideoCoverImg(RecyclerView.ViewHolder holder);


    IHomepagePagerKeeper getHomepagePagerKeeper();

    IHomepageFragmentContainer getHomepageFragmentContainer();

    IHomepageFragmentContainer.BarItem getHomepageFragmentBarItemByIndex(int index);

    boolean isEntertainmentInnerPageShowing();
    void setEntertainmentInnerPageShowing(boolean showing);

    DrawDownResource getGameRecommendPullDownBannerResource();
    IBaseCornerMarkHelper getBaseCornerMarkHelper();

    /**
     * Cache of UserRecItem lists keyed by filter tag id, with get, put, append, copy and clear
     * operations.
     */
    List<UserRecItem> getBeautyDataListByFilterTagId(String filterTagId);
    void putBeautyDataList(String filterTagId, ArrayList<UserRecItem> list);
    void appendBeautyDataList(String filterTagId, ArrayList<UserRecItem> list);
    List<UserRecItem> getBeautyDataCopy(String value);
    void clearBeautyDataListByFilterTagId(String filterTagId);

    boolean hasEntertainmentTab();

    /**
     * The four-argument form adds bSingleFrag; the shorter form leaves that choice to the
     * implementation.
     */
    Fragment generateClassificationFragment(int onlineId, String reportTabName, boolean uniqueInLRU);
    Fragment generateClassificationFragment(int onlineId, String reportTabName, boolean uniqueInLRU, boolean bSingleFrag);

    String getCurrentBeautyFilterTag();
    void setCurrentBeautyFilterTag(String filterTag);

    void showLocationDialogIfNecessary(Activity activity, DialogInterface.OnClickListener onClickListener);

    LineItem<LocationTipViewObject, FallbackStub> parseLocationTip(FallbackStub stub);

    IListFactory getListFactory();

    /**
     * Takes the rec list plus a default-section flag and a current data position, and returns a
     * new LineItem list.
     */
    ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>> parseUserRecResponse(boolean isDefaultSection, ArrayList<UserRecItem> recList, int currentDataPosition);

}
