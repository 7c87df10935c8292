/*
 * Collects a nested ACGroupCouponBase, three strings, an Integer-to-Long map, an int, another
 * string and a nested ACGroupCouponDispatch, and converts them to and from JCE bytes with writeTo
 * and readFrom. The tags are 0, 2, 3, 6, 7, 8, 9 and 10, and both methods must keep these gaps in
 * step. readFrom relies on three static templates, created lazily and shared by all instances, to
 * decode the nested structs and the map. The Parcelable methods carry the writeTo bytes through an
 * Android Parcel, and equals and hashCode cover all eight fields.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ACGroupCouponBrief extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public ACGroupCouponBase tBase = null;
    @Nullable
    public String sPresenterNick = "";
    @Nullable
    public String sGroupId = "";
    /**
     * mpStatus starts null, so writeTo omits tag 6 until a map is assigned.
     */
    @Nullable
    public Map<Integer, Long> mpStatus = null;
    @Nullable
    public String sCouponUrl = "";
    public int iStatus = 0;
    @Nullable
    public String sDes = "";
    @Nullable
    public ACGroupCouponDispatch tDispatch = null;

    public ACGroupCouponBrief()
    {
    }

    /**
     * Each argument is stored as given; mpStatus keeps the caller's map reference.
     */
    public ACGroupCouponBrief(ACGroupCouponBase tBase, String sPresenterNick, String sGroupId, Map<Integer, Long> mpStatus, String sCouponUrl, int iStatus, String sDes, ACGroupCouponDispatch tDispatch)
    {
        this.tBase = tBase;
        this.sPresenterNick = sPresenterNick;
        this.sGroupId = sGroupId;
        this.mpStatus = mpStatus;
        this.sCouponUrl = sCouponUrl;
        this.iStatus = iStatus;
        this.sDes = sDes;
        this.tDispatch = tDispatch;
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tBase, "tBase");
        jceDisplayer.display(this.sPresenterNick, "sPresenterNick");
        jceDisplayer.display(this.sGroupId, "sGroupId");
        jceDisplayer.display(this.mpStatus, "mpStatus");
        jceDisplayer.display(this.sCouponUrl, "sCouponUrl");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sDes, "sDes");
        jceDisplayer.display(this.tDispatch, "tDispatch");
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other != null)
        {
            if (ACGroupCouponBrief.class != other.getClass())
            {
                return false;
            }
            ACGroupCouponBrief that = (ACGroupCouponBrief) other;
            // All eight fields are compared in declaration order, and the first mismatch
            // short-circuits to false.
            if (!JceUtil.equals(this.tBase, that.tBase) || !JceUtil.equals(this.sPresenterNick, that.sPresenterNick) || !JceUtil.equals(this.sGroupId, that.sGroupId) || !JceUtil.equals(this.mpStatus, that.mpStatus) || !JceUtil.equals(this.sCouponUrl, that.sCouponUrl) || !JceUtil.equals(this.iStatus, that.iStatus) || !JceUtil.equals(this.sDes, that.sDes) || !JceUtil.equals(this.tDispatch, that.tDispatch))
            {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACGroupCouponBrief";
    }

    public int hashCode()
    {
        // Arrays.hashCode folds the eight field hashes in declaration order, multiplying by 31 at
        // each step, so reordering the fields changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBase), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.sGroupId), JceUtil.hashCode(this.mpStatus), JceUtil.hashCode(this.sCouponUrl), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sDes), JceUtil.hashCode(this.tDispatch)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // The struct template is created on the first decode and then shared by all instances.
        if (cache_tBase == null)
        {
            cache_tBase = new ACGroupCouponBase();
        }
        this.tBase = jceInputStream.read(cache_tBase, 0, false);
        // Tag 1 is neither read nor written here. The two strings come from tags 2 and 3.
        this.sPresenterNick = jceInputStream.readString(2, false);
        this.sGroupId = jceInputStream.readString(3, false);
        if (cache_mpStatus == null)
        {
            // A sample entry tells the reader the map's key and value types
            cache_mpStatus = new HashMap();
            cache_mpStatus.put(Integer.valueOf(0), Long.valueOf(0));
        }
        // The map is read from tag 6 and cast without a check. Tags 4 and 5 are unused in both
        // directions.
        this.mpStatus = (Map) jceInputStream.read(cache_mpStatus, 6, false);
        this.sCouponUrl = jceInputStream.readString(7, false);
        // iStatus falls back to its current value, 0 on a fresh object, when tag 8 is absent.
        this.iStatus = jceInputStream.read(this.iStatus, 8, false);
        this.sDes = jceInputStream.readString(9, false);
        if (cache_tDispatch == null)
        {
            cache_tDispatch = new ACGroupCouponDispatch();
        }
        // tDispatch is decoded from tag 10 against its own lazily built template.
        this.tDispatch = jceInputStream.read(cache_tDispatch, 10, false);
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        // Each nullable field is written only when non-null, and readFrom's optional reads accept
        // the missing tags.
        if (this.tBase != null)
        {
            jceOutputStream.write(this.tBase, 0);
        }
        if (this.sPresenterNick != null)
        {
            jceOutputStream.write(this.sPresenterNick, 2);
        }
        if (this.sGroupId != null)
        {
            jceOutputStream.write(this.sGroupId, 3);
        }
        if (this.mpStatus != null)
        {
            jceOutputStream.write(this.mpStatus, 6);
        }
        if (this.sCouponUrl != null)
        {
            jceOutputStream.write(this.sCouponUrl, 7);
        }
        // iStatus is the only field written unconditionally, so tag 8 is present even when the
        // value is 0.
        jceOutputStream.write(this.iStatus, 8);
        if (this.sDes != null)
        {
            jceOutputStream.write(this.sDes, 9);
        }
        if (this.tDispatch != null)
        {
            jceOutputStream.write(this.tDispatch, 10);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only the JCE bytes, so CREATOR must decode them with this exact tag
        // layout.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGroupCouponBrief> CREATOR = new Creator<ACGroupCouponBrief>()
    {
        @Override
        public ACGroupCouponBrief createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The fresh instance starts with empty strings, a null map, null structs and iStatus 0
            // before readFrom assigns decoded values.
            ACGroupCouponBrief result = new ACGroupCouponBrief();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ACGroupCouponBrief[] newArray(int size)
        {
            return new ACGroupCouponBrief[size];
        }
    };

    public String className()
    {
        return "HUYA.ACGroupCouponBrief";
    }

    /**
     * These templates are class-wide and persist across every readFrom call once created.
     */
    public static ACGroupCouponBase cache_tBase;
    public static Map<Integer, Long> cache_mpStatus;
    public static ACGroupCouponDispatch cache_tDispatch;
}
