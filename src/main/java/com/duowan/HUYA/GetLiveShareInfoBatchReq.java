/*
 * Holds a caller UserId, an action string, a presenter uid, a list of platform integers and three
 * int fields, and turns them into JCE bytes and back. writeTo encodes the fields under tags 0 to 6
 * and readFrom decodes those same tags, so the two must keep matching tag numbers. Android Parcel
 * transport reuses that encoding: writeToParcel stores the encoded bytes as one byte array, and
 * CREATOR decodes them into a fresh instance. The static cache fields are shared by every instance
 * and are filled lazily the first time readFrom runs.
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

public class GetLiveShareInfoBatchReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;     //调用者Id
    @Nullable
    public String sAction = "";       //动作
    public long lPresenterUid = 0;    //房主Uid
    @Nullable
    public ArrayList<Integer> vPlatform = null;   //申请分享的平台
    public int iScreenShot = 0;       //截屏
    public int iFromType = 0;     //调用方渠道
    public int iType = 0;

    public GetLiveShareInfoBatchReq() {
    }

    @Override
    public Object clone() {
        // Object.clone gives a shallow copy, so the clone shares tId and vPlatform with the
        // original. Because the class implements Cloneable, the null branch is not expected to be
        // reached.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sAction, "sAction");
        _ds.display(lPresenterUid, "lPresenterUid");
        _ds.display(vPlatform, "vPlatform");
        _ds.display(iScreenShot, "iScreenShot");
        _ds.display(iFromType, "iFromType");
        _ds.display(iType, "iType");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals one of this type.
        if (GetLiveShareInfoBatchReq.class != _o.getClass()) {
            return false;
        }

        GetLiveShareInfoBatchReq other = (GetLiveShareInfoBatchReq) _o;
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(sAction, other.sAction) && JceUtil.equals(lPresenterUid, other.lPresenterUid) && JceUtil.equals(vPlatform, other.vPlatform) && JceUtil.equals(iScreenShot, other.iScreenShot) && JceUtil.equals(iFromType, other.iFromType) && JceUtil.equals(iType, other.iType);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so objects that are equal always get
        // equal hash codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(sAction),
                JceUtil.hashCode(lPresenterUid),
                JceUtil.hashCode(vPlatform),
                JceUtil.hashCode(iScreenShot),
                JceUtil.hashCode(iFromType),
                JceUtil.hashCode(iType)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId cache is created once and then reused by every later read on any instance; it
        // is passed to the stream for tag 0, and the value the stream returns is what lands in
        // tId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        // The false argument on each read marks that tag as not required.
        sAction = _is.readString(1, false);
        lPresenterUid = _is.read(lPresenterUid, 2, false);
        // The shared list gets a single Integer element the first time, before it is passed for
        // tag 3; the list the stream returns replaces vPlatform.
        if (cache_vPlatform == null) {
            cache_vPlatform = new ArrayList<>();
            Integer platform = 0;
            cache_vPlatform.add(platform);
        }
        vPlatform = (ArrayList) _is.read(cache_vPlatform, 3, false);
        iScreenShot = _is.read(iScreenShot, 4, false);
        iFromType = _is.read(iFromType, 5, false);
        iType = _is.read(iType, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the stream entirely, but the primitive fields at tags
        // 2, 4, 5 and 6 are always written, even when they are zero.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sAction) {
            _os.write(sAction, 1);
        }
        _os.write(lPresenterUid, 2);
        if (null != vPlatform) {
            _os.write(vPlatform, 3);
        }
        _os.write(iScreenShot, 4);
        _os.write(iFromType, 5);
        _os.write(iType, 6);
    }

    @Override
    public void writeToParcel(Parcel _p, int flags) {
        // The parcel carries only the JCE bytes, so createFromParcel must decode them with
        // readFrom using the same tag layout.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    public GetLiveShareInfoBatchReq(UserId tId, String sAction, long lPresenterUid, ArrayList<Integer> vPlatform, int iScreenShot, int iFromType, int iType) {
        this.tId = tId;
        this.sAction = sAction;
        this.lPresenterUid = lPresenterUid;
        this.vPlatform = vPlatform;
        this.iScreenShot = iScreenShot;
        this.iFromType = iFromType;
        this.iType = iType;
    }

    public String className() {
        return "HUYA.GetLiveShareInfoBatchReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveShareInfoBatchReq";
    }

    public static final Creator<GetLiveShareInfoBatchReq> CREATOR = new Creator<GetLiveShareInfoBatchReq>() {
        @Override
        public GetLiveShareInfoBatchReq createFromParcel(Parcel _p) {
            // Reads back the byte array that writeToParcel wrote, wraps it in an input stream and
            // fills a default-constructed instance through readFrom.
            byte[] _byte = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_byte);
            GetLiveShareInfoBatchReq _j = new GetLiveShareInfoBatchReq();
            _j.readFrom(_is);
            return _j;
        }

        @Override
        public GetLiveShareInfoBatchReq[] newArray(int size) {
            return new GetLiveShareInfoBatchReq[size];
        }
    };

    public static UserId cache_tId = null;

    public static ArrayList<Integer> cache_vPlatform = null;
}
