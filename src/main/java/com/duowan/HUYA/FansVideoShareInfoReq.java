/*
 * Describes a share request with nine fields under JCE tags 0 through 8: a UserId, action and
 * title strings, a presenter uid, an Integer list, a video id, a start time, a duration and a
 * cover URL. writeTo emits the fields in tag order, and readFrom reads them back in that same
 * order. The Parcelable methods carry those JCE bytes through a Parcel. Two static templates, a
 * UserId and a one-element Integer list, are created on the first decode and shared by all
 * instances.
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

public class FansVideoShareInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sAction = "";
    public long lPresenterUid = 0;
    @Nullable
    public ArrayList<Integer> vPlatform = null;
    public long lVideoId = 0;
    @Nullable
    public String sTitle = "";
    public int iStartTime = 0;
    public int iDuration = 0;
    @Nullable
    public String sCoverUrl = "";

    public FansVideoShareInfoReq() {
    }

    /**
     * Stores the arguments as given, so the UserId and the list are held by reference and not
     * copied.
     */
    public FansVideoShareInfoReq(UserId tId, String sAction, long lPresenterUid, ArrayList<Integer> vPlatform, long lVideoId, String sTitle, int iStartTime, int iDuration, String sCoverUrl) {
        this.tId = tId;
        this.sAction = sAction;
        this.lPresenterUid = lPresenterUid;
        this.vPlatform = vPlatform;
        this.lVideoId = lVideoId;
        this.sTitle = sTitle;
        this.iStartTime = iStartTime;
        this.iDuration = iDuration;
        this.sCoverUrl = sCoverUrl;
    }

    /**
     * Shallow copy, so the clone shares tId and vPlatform with this object.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return null;

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sAction, "sAction");
        _ds.display(lPresenterUid, "lPresenterUid");
        _ds.display(vPlatform, "vPlatform");
        _ds.display(lVideoId, "lVideoId");
        _ds.display(sTitle, "sTitle");
        _ds.display(iStartTime, "iStartTime");
        _ds.display(iDuration, "iDuration");
        _ds.display(sCoverUrl, "sCoverUrl");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Compares all nine fields after an exact class check; hashCode below combines the same
        // nine fields, keeping the two consistent.
        if (_o != null && FansVideoShareInfoReq.class == _o.getClass()) {
            FansVideoShareInfoReq _t = (FansVideoShareInfoReq)_o;
            return JceUtil.equals(tId, _t.tId)
                    && JceUtil.equals(sAction, _t.sAction)
                    && JceUtil.equals(lPresenterUid, _t.lPresenterUid)
                    && JceUtil.equals(vPlatform, _t.vPlatform)
                    && JceUtil.equals(lVideoId, _t.lVideoId)
                    && JceUtil.equals(sTitle, _t.sTitle)
                    && JceUtil.equals(iStartTime, _t.iStartTime)
                    && JceUtil.equals(iDuration, _t.iDuration)
                    && JceUtil.equals(sCoverUrl, _t.sCoverUrl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(sAction),
                JceUtil.hashCode(lPresenterUid),
                JceUtil.hashCode(vPlatform),
                JceUtil.hashCode(lVideoId),
                JceUtil.hashCode(sTitle),
                JceUtil.hashCode(iStartTime),
                JceUtil.hashCode(iDuration),
                JceUtil.hashCode(sCoverUrl)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built once and kept in a static field; every later readFrom on any instance reuses it as
        // the tag 0 template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);

        sAction = _is.readString(1, false);

        // The current lPresenterUid is passed in as the value kept if tag 2 is absent; the other
        // numeric reads follow the same pattern.
        lPresenterUid = _is.read(lPresenterUid, 2, false);

        // The list holds one Integer 0 so the stream knows to decode tag 3 as integers; it is
        // created only on the first call.
        if (cache_vPlatform == null) {
            cache_vPlatform = new ArrayList<Integer>();
            Integer platform = 0;
            cache_vPlatform.add(platform);
        }
        vPlatform = _is.read(cache_vPlatform, 3, false);

        lVideoId = _is.read(lVideoId, 4, false);

        sTitle = _is.readString(5, false);

        iStartTime = _is.read(iStartTime, 6, false);

        iDuration = _is.read(iDuration, 7, false);

        sCoverUrl = _is.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each reference field is written only when non-null, while the four numeric fields are
        // always written. For example, a default-constructed request emits every tag except 0 and
        // 3, because its strings start as empty rather than null but tId and vPlatform start as
        // null.
        if (tId != null) {
            _os.write(tId, 0);
        }
        if (sAction != null) {
            _os.write(sAction, 1);
        }
        _os.write(lPresenterUid, 2);
        if (vPlatform != null) {
            _os.write(vPlatform, 3);
        }
        _os.write(lVideoId, 4);
        if (sTitle != null) {
            _os.write(sTitle, 5);
        }
        _os.write(iStartTime, 6);
        _os.write(iDuration, 7);
        if (sCoverUrl != null) {
            _os.write(sCoverUrl, 8);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel holds exactly the bytes writeTo produced, so adding a field to writeTo and
        // readFrom also changes the Parcel format.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansVideoShareInfoReq> CREATOR = new Parcelable.Creator<FansVideoShareInfoReq>() {
        @Override
        public FansVideoShareInfoReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            FansVideoShareInfoReq _jce = new FansVideoShareInfoReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public FansVideoShareInfoReq[] newArray(int size) {
            return new FansVideoShareInfoReq[size];
        }
    };
    public static UserId cache_tId;

    public static ArrayList<Integer> cache_vPlatform;
    public String className() {
        return "HUYA.FansVideoShareInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansVideoShareInfoReq";
    }
}
