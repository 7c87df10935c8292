/*
 * Carries the recommended items for a TV column list cell and parcels them as one typed list. Both
 * parcel directions catch any exception and pass it to ArkUtils.crashIfDebug instead of letting it
 * propagate. The page-state host is not parceled.
 */
package com.duowan.kiwi.list.vo.lizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.list.vo.ILZPageStateHost;
import com.duowan.kiwi.list.vo.ILZPageStateVO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TVViewObject implements Parcelable, ILZPageStateVO {

    public static final String ENTRY_NAME = "首页";
    public static final String COLUMN_NAME = "电视台";
    /**
     * The initializer runs before the Parcel constructor body, so if the typed-list read throws,
     * this empty list is what remains.
     */
    public ArrayList<UserRecItem> mUserRecItems = new ArrayList<>();
    public WeakReference<ILZPageStateHost> mPageStateHost;

    public TVViewObject(Parcel in) {
        try {
            mUserRecItems = in.createTypedArrayList(UserRecItem.CREATOR);
        }catch(Exception e){
            ArkUtils.crashIfDebug("ViewObject",e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try{
            dest.writeTypedList(mUserRecItems);
        }catch(Exception e){
            ArkUtils.crashIfDebug("ViewObject",e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TVViewObject> CREATOR = new Creator<TVViewObject>() {
        @Override
        public TVViewObject createFromParcel(Parcel in) {
            return new TVViewObject(in);
        }

        @Override
        public TVViewObject[] newArray(int size) {
            return new TVViewObject[size];
        }
    };

    public TVViewObject(ArrayList<UserRecItem> userRecItems) {
        // Stores the caller's list itself, so later changes by either side are shared.
        mUserRecItems = userRecItems;
    }

}
