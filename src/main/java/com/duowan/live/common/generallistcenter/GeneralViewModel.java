/*
 * Carries the objects, view type and edit flag that GeneralAdapter.setData turns into list items.
 */
package com.duowan.live.common.generallistcenter;

import java.util.List;

public class GeneralViewModel  <T>{
    public List<T> viewData;
    public int mViewType;
    public boolean mInEdit;

    public GeneralViewModel(int viewType, List<T> list) {
        this(viewType, list, false);
    }

    public GeneralViewModel(int viewType, List<T> list, boolean editFlag) {
        mViewType = viewType;
        viewData = list;
        mInEdit = editFlag;
    }

    /**
     * Leaves mViewType at 0, whereas the list-only constructor sets it to -1.
     */
    public GeneralViewModel(List<T> list, boolean editFlag) {
        viewData = list;
        mInEdit = editFlag;
    }

    public GeneralViewModel(List<T> list) {
        this(-1, list, false);
    }

    /**
     * Equality looks only at viewData; view type and edit flag are ignored.
     */
    @Override
    public boolean equals(Object o) {
        GeneralViewModel imp = (GeneralViewModel) o;
        if (imp != null && imp.viewData != null) {
            return imp.viewData.equals(viewData);
        }
        return false;
    }
}
