/*
 * Holds the display, ad and report data of one category list cell and serializes it to an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order, because Parcel
 * data carries no field names; the parent BaseViewObject part goes first in both. Only the Parcel
 * constructor is public, so CREATOR is how the shown code builds an instance. The ad helper, line
 * params, divider flag and page-state host are never written, so a read copy has them at their
 * defaults (null or false).
 */
package com.duowan.kiwi.list.vo.lizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.LiveListAdInfo;
import com.duowan.HUYA.UserRecItem;
import com.duowan.kiwi.ad.api.IHyAdHelper;
import com.duowan.kiwi.list.vo.ILZPageStateHost;
import com.duowan.kiwi.list.vo.ILZPageStateVO;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.IViewParams;
import com.duowan.kiwi.listframe.component.ListLineParams;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LZCategoryViewObject extends BaseViewObject implements Parcelable, ILZCategoryViewObject, ILZPageStateVO {

    public String mEntryName;
    public String mColumnName;
    public UserRecItem mUserRecItem;
    public LiveListAdInfo mLiveListAdInfo;
    public boolean mIsGuessYouLike;
    public int mGridPos;
    public Integer[] mLiveIndexInfo;
    public int mThemeType;
    public String mDesc;
    public float mAspectRatio;
    public int mIndexInRow;
    public boolean mRealtimercmd;
    public String mTplUrl;
    public Map<String, Object> mGlobalVars;
    public Object mData;
    /**
     * Starts at INVALID_SPAN_SIZE (-1) until a caller sets a real span; the value is parceled, so
     * -1 survives a round trip.
     */
    public int mSpanSize = INVALID_SPAN_SIZE;
    public boolean mNeedReportPageView = false;
    public boolean mNeedDivider = false;
    @Override
    public List<IViewParams> getParams(){
        return new ArrayList<>();
    }
    public static final int INVALID_SPAN_SIZE = -1;
    public IHyAdHelper mAdHelper;
    public ListLineParams mListLineParam;

    /**
     * Private and empty, so outside code cannot create an instance except through the Parcel
     * constructor or CREATOR.
     */
    private LZCategoryViewObject() {

    }


    @Override
    public String getUrl() {
        // The template URL serves as this object's URL and is null until set.
        return mTplUrl;
    }

    public Map<String, Object> getDynamicData() {
        // Returns the field's own map reference, so changes made by the caller show up in this
        // object.
        return mGlobalVars;
    }

    public String mChannelName = "";
    public int mGameId;

    /**
     * Weak so this object does not keep the host alive; callers must null-check get(). It is not
     * parceled.
     */
    public WeakReference<ILZPageStateHost> mPageStateHost;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor calls super(in) before anything else to match this order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mUserRecItem, flags);
        dest.writeParcelable(mLiveListAdInfo, flags);
        dest.writeString(mChannelName);
        dest.writeString(mEntryName);
        dest.writeString(mColumnName);
        // Booleans go out as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(mIsGuessYouLike ? 1 : 0);
        dest.writeInt(mGridPos);
        dest.writeSerializable(mLiveIndexInfo);
        dest.writeInt(mThemeType);
        dest.writeString(mDesc);
        dest.writeFloat(mAspectRatio);
        dest.writeInt(mIndexInRow);
        dest.writeInt(mRealtimercmd ? 1 : 0);
        dest.writeString(mTplUrl);
        dest.writeInt(mSpanSize);
        dest.writeMap(mGlobalVars);
        dest.writeInt(mNeedReportPageView ? 1 : 0);
        // Only Parcelable data survives; any other mData value is replaced by null in the written
        // slot.
        if(mData instanceof  Parcelable) {
            dest.writeParcelable((Parcelable)mData, flags);
        } else {
            // keep the layout aligned with the reader, which always reads this slot
            dest.writeParcelable(null, flags);
        }
        // Written last and read last; a new field must go at the same position in both methods.
        dest.writeInt(mGameId);

    }

    public LZCategoryViewObject(Parcel in) {
        super(in);
        // Each read must follow writeToParcel's exact order; one mismatch shifts every later
        // field.
        mUserRecItem = in.readParcelable(UserRecItem.class.getClassLoader());
        mLiveListAdInfo = in.readParcelable(LiveListAdInfo.class.getClassLoader());
        mChannelName = in.readString();
        mEntryName = in.readString();
        mColumnName = in.readString();
        mIsGuessYouLike = (in.readInt() == 1);
        mGridPos = in.readInt();
        Serializable tmpLiveIndexInfo = in.readSerializable();
        // The instanceof check turns a null or non-Integer[] value into a null mLiveIndexInfo
        // instead of a ClassCastException.
        if (tmpLiveIndexInfo instanceof Integer[]) {
            mLiveIndexInfo = (Integer[]) tmpLiveIndexInfo;
        }
        mThemeType = in.readInt();
        mDesc = in.readString();
        mAspectRatio = in.readFloat();
        mIndexInRow = in.readInt();
        mRealtimercmd = (in.readInt() == 1);
        mTplUrl = in.readString();
        mSpanSize = in.readInt();
        // The reader fills a newly created HashMap rather than assigning a result, so after
        // reading mGlobalVars refers to a map object.
        mGlobalVars = new HashMap<>();
        in.readMap(mGlobalVars, Map.class.getClassLoader());
        mNeedReportPageView = in.readInt() == 1;
        // Uses this class's loader to resolve whatever Parcelable type mData held.
        mData = in.readParcelable(LZCategoryViewObject.class.getClassLoader());
        mGameId = in.readInt();
    }

    public static final Creator<LZCategoryViewObject> CREATOR = new Creator<LZCategoryViewObject>() {
        @Override
        public LZCategoryViewObject createFromParcel(Parcel in) {
            return new LZCategoryViewObject(in);
        }

        @Override
        public LZCategoryViewObject[] newArray(int size) {
            return new LZCategoryViewObject[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
