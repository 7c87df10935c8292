/*
 * Holds a five-field response: iReturnCode, two strings, a nested PresenterPrize struct and a list
 * of PresenterTaskGroup entries, serialized as JCE tags 0 to 4. readFrom decodes the tags in
 * ascending order using two static templates, cache_tPresenterPrize and cache_vTaskGroups. Both
 * are built on first read and then shared by every instance. writeTo always emits iReturnCode and
 * emits each nullable field only when it is set. Parcel support wraps the JCE bytes in a byte
 * array, so writeTo and readFrom define both forms.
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

public class GetPresenterTaskInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iReturnCode = 0;
    @Nullable
    public String sBackground = "";
    @Nullable
    public String sColor = "";
    @Nullable
    public PresenterPrize tPresenterPrize = null;
    @Nullable
    public ArrayList<PresenterTaskGroup> vTaskGroups = null;

    public GetPresenterTaskInfoRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Yields the result of super.clone, or null when it throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iReturnCode, "iReturnCode");
        _ds.display(this.sBackground, "sBackground");
        _ds.display(this.sColor, "sColor");
        _ds.display((JceStruct)this.tPresenterPrize, "tPresenterPrize");
        _ds.display(this.vTaskGroups, "vTaskGroups");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetPresenterTaskInfoRsp.class != o.getClass()) return false;
        GetPresenterTaskInfoRsp anotherGetPresenterTaskInfoRsp = (GetPresenterTaskInfoRsp)o;
        // Compares all five fields through JceUtil.equals, including the nested prize and the task
        // group list, and requires exactly the same class.
        return (JceUtil.equals(this.iReturnCode, anotherGetPresenterTaskInfoRsp.iReturnCode) && JceUtil.equals(this.sBackground, anotherGetPresenterTaskInfoRsp.sBackground) && JceUtil.equals(this.sColor, anotherGetPresenterTaskInfoRsp.sColor) && JceUtil.equals(this.tPresenterPrize, anotherGetPresenterTaskInfoRsp.tPresenterPrize) && JceUtil.equals(this.vTaskGroups, anotherGetPresenterTaskInfoRsp.vTaskGroups));
    }

    public int hashCode() {
        // Hashes the same five fields that equals uses, in the same order, so equal objects always
        // get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iReturnCode), JceUtil.hashCode(this.sBackground), JceUtil.hashCode(this.sColor), JceUtil.hashCode(this.tPresenterPrize), JceUtil.hashCode(this.vTaskGroups)});
    }
    
    /**
     * Static templates that tell the stream which types to build for tags 3 and 4; every instance
     * of this class shares them.
     */
    public static PresenterPrize cache_tPresenterPrize;
    public static ArrayList<PresenterTaskGroup> cache_vTaskGroups;

    public void readFrom(JceInputStream _is) {
        this.iReturnCode = _is.read(this.iReturnCode, 0, false);
        // readString receives no current value as a fallback, unlike the primitive reads, so the
        // field takes whatever readString returns for tag 1.
        this.sBackground = _is.readString(1, false);
        this.sColor = _is.readString(2, false);
        if (cache_tPresenterPrize == null) {
            cache_tPresenterPrize = new PresenterPrize();
        }
        this.tPresenterPrize = (PresenterPrize)_is.read((JceStruct)cache_tPresenterPrize, 3, false);
        // The list template is seeded with one PresenterTaskGroup so the stream has an element to
        // take the item type from; an empty list would give it none.
        if (cache_vTaskGroups == null) {
            cache_vTaskGroups = new ArrayList<>();
            PresenterTaskGroup element3 = new PresenterTaskGroup();
            cache_vTaskGroups.add(element3);
        }
        this.vTaskGroups = _is.read(cache_vTaskGroups, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        // iReturnCode is a primitive and is always written, while tags 1 to 4 are omitted when
        // null, so a reader may find any of them absent.
        _os.write(this.iReturnCode, 0);
        if (this.sBackground != null) {
            _os.write(this.sBackground, 1);
        }
        if (this.sColor != null) {
            _os.write(this.sColor, 2);
        }
        if (this.tPresenterPrize != null) {
            _os.write((JceStruct)this.tPresenterPrize, 3);
        }
        if (this.vTaskGroups != null) {
            _os.write(this.vTaskGroups, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Only the JCE bytes go into the parcel; the flags argument is not used.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterTaskInfoRsp> CREATOR = new Parcelable.Creator<GetPresenterTaskInfoRsp>() {
        public GetPresenterTaskInfoRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Wraps the parcel's bytes so readFrom decodes them from the beginning.
            _is.warp(buf);
            GetPresenterTaskInfoRsp _jce = new GetPresenterTaskInfoRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetPresenterTaskInfoRsp[] newArray(int size) {
            return new GetPresenterTaskInfoRsp[size];
        }
    };

    /**
     * Stores the given references as they are, including a null list or prize, which writeTo later
     * skips.
     */
    public GetPresenterTaskInfoRsp(int iReturnCode, @Nullable String sBackground, @Nullable String sColor, @Nullable PresenterPrize tPresenterPrize, @Nullable ArrayList<PresenterTaskGroup> vTaskGroups) {
        this.iReturnCode = iReturnCode;
        this.sBackground = sBackground;
        this.sColor = sColor;
        this.tPresenterPrize = tPresenterPrize;
        this.vTaskGroups = vTaskGroups;
    }

    public String className() {
        return "HUYA.GetPresenterTaskInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterTaskInfoRsp";
    }
}
