/*
 * Declares the contract of the homepage category module, which extends the homepage life cycle and
 * is reached through the interface alone. It covers refresh control (startRefresh, refresh,
 * reload, loading and refreshing flags), the current category and tab selection, and access to the
 * section list by index, by ids or as a whole. Lookups by category id answer existence, hidden,
 * locked, name and tag questions. The backing CategoryDataModel can be read and replaced, and
 * category search returns its results asynchronously through EventCategory.SearchCategoryCallBack.
 * No implementation is part of this contract, so every behaviour beyond the method signatures
 * depends on the implementing class.
 */
package com.duowan.kiwi.base.homepage.api.category;

import com.duowan.HUYA.CategoryInfo;
import com.duowan.HUYA.MSectionInfoLocal;
import com.duowan.HUYA.MTagInfo;
import com.duowan.HUYA.NewComerFavorTag;
import com.duowan.kiwi.base.homepage.api.IHomepageLifeCycle;
import com.duowan.kiwi.home.ICategoryModel;

import java.util.List;

import ryxq.CategoryDataModel;

public interface ICategoryModule extends IHomepageLifeCycle {

    /**
     * Shared constant of 100 that every implementer and caller sees through the interface.
     */
    int DEFAULT_CATEGORY_LIMIT = 100;

    /**
     * Paired with setModel below; both work on the same CategoryDataModel instance.
     */
    CategoryDataModel getModel();

    void startRefresh();

    boolean isRefreshing();

    void recycle();

    boolean hasSections();

    void clearCache();

    boolean isOnline();

    void refresh();

    void selectTab(int index);

    void setCurrentCategory(int liveId);

    int getCurrentCategoryId();

    /**
     * Takes the new category id together with where the change came from (ICategoryModel.Source)
     * and a user count.
     */
    void onCategoryChanged(int categoryId, ICategoryModel.Source source, long userCnt);

    boolean containsSections(List<MSectionInfoLocal> sectionInfoLocalList);

    boolean isDataReady();

    /**
     * Marked deprecated, so callers get a compiler warning; getSections and getSectionList return
     * section lists without that mark.
     */
    @Deprecated
    List<MSectionInfoLocal> getAllSections();

    MSectionInfoLocal getSection(int index);

    /**
     * The two flags let the caller choose whether shelf data and new-comer tags are checked while
     * the list is built.
     */
    List<MSectionInfoLocal> getSections(boolean needCheckShelfData, boolean checkNewComerTag);

    List<MSectionInfoLocal> getSectionsByIds(List<Integer> ids, boolean checkNewComerTag);

    List<MSectionInfoLocal> getSectionsOf(int index);

    /**
     * Returns the data as an array of byte arrays instead of parsed objects.
     */
    byte[][] getRawData();

    void setSections(List<MSectionInfoLocal> sections);

    void removeCategory(int categoryId);

    List<CategoryInfo> getCategories();

    void setNewComerTags(List<NewComerFavorTag> newComerTags);

    boolean hasCategory(int categoryId);

    boolean isCategoryHidden(int categoryId);

    void setCategoryName(int cateId, String newName, int subCateId);

    boolean isCategoryLocked(int categoryId);

    String getCategoryName(int categoryId);

    MTagInfo getTagInfo(int categoryId);

    void setModel(CategoryDataModel model);

    boolean isLoading();

    /**
     * Exposes the loading flag for callers to set directly, alongside the isLoading query above.
     */
    void setLoading(boolean loading);

    void selectCategory(long categoryId);

    void reload();

    /**
     * Results arrive through the callback rather than a return value; the flag and tab list shape
     * which sections take part.
     */
    void searchCategories(boolean sectionsNeedPassFilter,List<String> tabs,  EventCategory.SearchCategoryCallBack searchCategoryCallBack);

    /**
     * Maps a category id to its index, the reverse direction of getSection(int index).
     */
    int getCategoryIndex(int mCategoryId);

    boolean isFirstLoad();

    List<MSectionInfoLocal> getSectionList();

    void notifyDataChanged();

}
