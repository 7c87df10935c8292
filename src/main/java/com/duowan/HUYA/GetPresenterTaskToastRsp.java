/*
 * Holds a four-field response: a return code, a toast string, a list of PresenterPrizeItem entries
 * and iTask, mapped to JCE tags 0 to 3. readFrom reads the tags in order and relies on the static
 * cache_vItem list, built on the first read, to describe the element type of tag 2. writeTo always
 * emits the two ints and skips the string and the list when they are null. Parcel transport wraps
 * the JCE bytes, so the tag layout governs both forms.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPresenterTaskToastRsp extends JceStruct implements Cloneable, Parcelable {
    public int iReturnCode = 0;
    @Nullable
    public String sToast = "";
    @Nullable
    public ArrayList<PresenterPrizeItem> vItem = null;
    public int iTask = 0;

    public GetPresenterTaskToastRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the result of super.clone, or null if CloneNotSupportedException is thrown.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iReturnCode, "iReturnCode");
        _ds.display(this.sToast, "sToast");
        _ds.display(this.vItem, "vItem");
        _ds.display(this.iTask, "iTask");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetPresenterTaskToastRsp.class != o.getClass()) return false;
        GetPresenterTaskToastRsp anotherGetPresenterTaskToastRsp = (GetPresenterTaskToastRsp)o;
        // Compares all four fields; vItem is compared as a whole list through JceUtil.equals.
        return (JceUtil.equals(this.iReturnCode, anotherGetPresenterTaskToastRsp.iReturnCode) && JceUtil.equals(this.sToast, anotherGetPresenterTaskToastRsp.sToast) && JceUtil.equals(this.vItem, anotherGetPresenterTaskToastRsp.vItem) && JceUtil.equals(this.iTask, anotherGetPresenterTaskToastRsp.iTask));
    }

    public int hashCode() {
        // Built from the same fields, in the same order, as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iReturnCode), JceUtil.hashCode(this.sToast), JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.iTask)});
    }
    
    /**
     * Shared by all instances as the template for decoding tag 2; readFrom seeds it once with one
     * PresenterPrizeItem.
     */
    public static ArrayList<PresenterPrizeItem> cache_vItem;

    public void readFrom(JceInputStream _is) {
        this.iReturnCode = _is.read(this.iReturnCode, 0, false);
        this.sToast = _is.readString(1, false);
        if (cache_vItem == null) {
            // One element is added so the stream has an item to use as the type of the list
            // entries.
            cache_vItem = new ArrayList<>();
            PresenterPrizeItem element2 = new PresenterPrizeItem();
            cache_vItem.add(element2);
        }
        this.vItem = _is.read(cache_vItem, 2, false);
        // iTask sits after the list at tag 3, so any change of order or tags here must be matched
        // in writeTo.
        this.iTask = _is.read(this.iTask, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iReturnCode, 0);
        // A null string or list is skipped and never reaches the stream, while both ints at tags 0
        // and 3 are always written.
        if (this.sToast != null) {
            _os.write(this.sToast, 1);
        }
        if (this.vItem != null) {
            _os.write(this.vItem, 2);
        }
        _os.write(this.iTask, 3);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Flags are ignored; only the encoded byte array goes into the parcel.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterTaskToastRsp> CREATOR = new Parcelable.Creator<GetPresenterTaskToastRsp>() {
        public GetPresenterTaskToastRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetPresenterTaskToastRsp _jce = new GetPresenterTaskToastRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetPresenterTaskToastRsp[] newArray(int size) {
            return new GetPresenterTaskToastRsp[size];
        }
    };

    /**
     * Keeps the given references as passed, without copying the list.
     */
    public GetPresenterTaskToastRsp(int iReturnCode, @Nullable String sToast, @Nullable ArrayList<PresenterPrizeItem> vItem, int iTask) {
        this.iReturnCode = iReturnCode;
        this.sToast = sToast;
        this.vItem = vItem;
        this.iTask = iTask;
    }

    public String className() {
        return "HUYA.GetPresenterTaskToastRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterTaskToastRsp";
    }
}
