/*
 * Contract for the category (section) data module. It covers refreshing and requesting section
 * lists, moving sections in and out of the user's common list, querying filtered lists, searching,
 * and tracking the selected game. It also keeps flags and counters about category use. Paired
 * calls such as setCategoryModified and hasCategoryModified read back state the implementation
 * keeps between calls.
 */
package com.duowan.kiwi.category.api.logic;

import androidx.annotation.NonNull;

import com.duowan.HUYA.CategoryInfo;
import com.duowan.HUYA.ContentCategory;
import com.duowan.HUYA.MSectionInfoLocal;
import com.duowan.HUYA.MTagInfo;
import com.duowan.HUYA.NewComerFavorTag;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.category.api.ICategoryStore;
import com.duowan.kiwi.category.api.IToggleSectionToCommonCallback;
import com.duowan.kiwi.category.model.EventCategory;
import com.duowan.kiwi.home.ICategoryModel;

import java.util.List;

import app.core.SelectGameInfo;

public interface ICategoryModule {

    /**
     * Interface fields are implicitly public, static and final, so this cap is one shared constant
     * for every implementation and caller.
     */
    static final int MAX_FAVORITE_SECTION_COUNT = 100;

    void operatedSectionTip(int sectionId);

    MSectionInfoLocal findSectionById(int sectionId);

    /**
     * 更新下分区的数据
     */
    void refresh(long lastUpdate);

    /**
     * 请求分区信息
     */
    void requestCommonCategoryList(int iGameId, ICategoryModel.Source source, long lastUpdate);

    /**
     * Four overloads toggle a section in or out of the common list. They differ in whether the
     * isMirco flag, the newSubmit value and a completion callback are passed, and each returns a
     * boolean.
     */
    boolean toggleSingleSectionToCommon(int sectionId, boolean isCommon, boolean isSort, IToggleSectionToCommonCallback callback);
    boolean toggleSingleSectionToCommon(int sectionId, boolean isCommon, boolean isSort, boolean isMirco, int newSubmit);
    boolean toggleSingleSectionToCommon(int sectionId, boolean isCommon, boolean isSort, boolean isMirco);
    boolean toggleSingleSectionToCommon(int sectionId, boolean isCommon, boolean isSort, boolean isMirco, int newSubmit, IToggleSectionToCommonCallback callback);
    void clicked(int source);

    boolean attachSingleSectionToCommon(int sectionId);

    boolean detachSingleItemFromTop(int sectionId);

    /**
     * 清除数据
     */
    void clearData(boolean onOffClear);

    /**
     * final on an interface method parameter binds neither implementations nor callers.
     */
    List<MSectionInfoLocal> getSections(final int sourceType);

    List<ContentCategory> getCommunityGameTypes();

    List<CategoryInfo> getSectionTypes();

    /**
     * Marked deprecated, so the compiler warns at each use.
     */
    @Deprecated
    List<MSectionInfoLocal> getCurrentOtherSectionList();

    List<MSectionInfoLocal> getEntertainmentCommonSection();

    List<MSectionInfoLocal> getInTopSectionList();

    List<MSectionInfoLocal> getCommonSectionList(boolean isCommon, final boolean isMobile, boolean isEntertainmentTab, boolean isPrivate);

    List<MSectionInfoLocal> filterCommonSections(List<Integer> tids, boolean isShowSectionId);

    boolean isCommonSection(int sectionId);

    /**
     * Both search pools come back as two-dimensional byte arrays rather than strings.
     */
    byte[][] getAllCommunityCategorySearchPool();

    byte[][] getAllCategorySearchPool();

    /**
     * Results arrive through the callback instead of a return value, so they can come after the
     * call returns.
     */
    void searchCommunity(List<String> keywords, EventCategory.SearchCommunityCallBack callback);

    void searchCategory(boolean byQuickInput, List<String> keywords, EventCategory.SearchCategoryCallBack callback);

    MTagInfo getTagInfo(int key);

    boolean isSectionListEmpty();

    <V> void bindSelectGameInfo(V lifeOwner, ViewBinder<V, SelectGameInfo> vb);

    boolean isSelecting();

    <V> void unbindSelectGameInfo(V lifeOwner);

    /**
     * Reads the current selection directly, without binding an observer.
     */
    SelectGameInfo getSelectGameInfo();

    void setSelectGameInfo(SelectGameInfo selectGameInfo);

    boolean setHasSelectGameId(int iGameId);

    boolean setSelectCategory(int offGameId, String sportsId, int gameType);

    void setSelectedNewComerFavorSection(List<NewComerFavorTag> tag);

    void setCategoryOpened();

    void setCategoryModified();
    boolean hasCategoryModified();

    void commitModifiedSectorList(List<MSectionInfoLocal> sectionInfoLocalList);

    void commitModifiedCurrentSectorList();

    boolean hasCategoryOpened();

    int getEnterSectionTimes(int iGameId);

    long getLastClickTime(int iGameId);

    void setHasOpenCategory();
    boolean getHasOpenCategory();

    void setHasShownCategoryPopup();
    boolean hasShownCategoryPopup();

    ICategoryStore getCategoryStore();

    String getSectionSkipUrlById(int sectionId);

    MSectionInfoLocal getSectionToRecommend(@NonNull List<Integer> unQualifyList);

    int getShowAddToCommonTimes();
    void appendEnterSectionTimes(final int iGameId);
    void appendShowAddToCommonTimes();
}
