/*
 * Base view object for a list line. It carries an item height and an extra Bundle, which it
 * parcels as an int followed by the Bundle. It also supplies the params list that automatic
 * binding pairs, index by index, with the holder's views.
 */
package com.duowan.kiwi.listframe.component;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseViewObject implements Parcelable {
    public int itemHeight = BaseViewObject.INVALID_ITEM_HEIGHT;

    /**
     * 父布局的View[0,1,2...n], params[0, 1, 2...n] 必须成对
     *
     * @return
     */
    public List<IViewParams> getParams() {
        // Returns a fresh empty list on every call. Unless a subclass overrides it, automatic
        // binding therefore binds no view.
        return new ArrayList<>();
    }

    /**
     * extraBundle 是一个不限制的参数，只在额外需要参数时才需要use
     */
    public @NonNull
    Bundle mExtraBundle = new Bundle();

    public static final int ITEM_HEIGHT_MATCH_PARENT = -1;

    /**
     * The default for itemHeight, meaning no height has been set.
     */
    public static final int INVALID_ITEM_HEIGHT = Integer.MIN_VALUE;

    public BaseViewObject(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemHeight);
        try{
            dest.writeBundle(this.mExtraBundle);
        }catch (Exception e){
            ArkUtils.crashIfDebug("BaseViewObject", e);
        }
    }

    public BaseViewObject(Parcel in) {
        this.itemHeight = in.readInt();
        // This reads the fields in the order writeToParcel wrote them. If readBundle throws,
        // mExtraBundle keeps the empty Bundle from its field initializer.
        try{
            this.mExtraBundle = in.readBundle();
        }catch (Exception e){
            ArkUtils.crashIfDebug("BaseViewObject", e);
        }
    }
}
