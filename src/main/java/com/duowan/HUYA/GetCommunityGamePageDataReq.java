/*
 * Holds the fields of a request for community game page data and converts them to and from the JCE
 * binary format. writeTo emits each field under a fixed numeric tag from 0 to 5, and readFrom
 * reads the same tags back, so the two methods must change together. Parcel support reuses this
 * pair: writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes that array
 * into a fresh instance through readFrom.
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

public class GetCommunityGamePageDataReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    public int iHYGameBaseId = 0;
    public long lPid = 0L;
    @Nullable
    public String sContentId = "";

    /**
     * 请求id类型
     */
    public int iReqIdType = 0;
    public int iFromScene = 0;

    public GetCommunityGamePageDataReq() {
    }

    @Override
    public Object clone() {
        // Stays null, and null is returned, if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");
        _ds.display(iHYGameBaseId, "iHYGameBaseId");
        _ds.display(lPid, "lPid");
        _ds.display(sContentId, "sContentId");
        _ds.display(iReqIdType, "iReqIdType");
        _ds.display(iFromScene, "iFromScene");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can match, so a subclass instance is never equal;
        // after that, each field is compared pairwise through JceUtil.
        if (null == obj || GetCommunityGamePageDataReq.class != obj.getClass()) {
            return false;
        }
        GetCommunityGamePageDataReq t = (GetCommunityGamePageDataReq) obj;
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iHYGameBaseId, t.iHYGameBaseId)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.sContentId, t.sContentId)
                && JceUtil.equals(this.iReqIdType, t.iReqIdType)
                && JceUtil.equals(this.iFromScene, t.iFromScene));
    }

    @Override
    public int hashCode() {
        // Each field's JceUtil hash goes into one int array, and Arrays.hashCode combines them. It
        // uses the same six fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.iHYGameBaseId),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sContentId),
                JceUtil.hashCode(this.iReqIdType),
                JceUtil.hashCode(this.iFromScene)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cached UserId only gives the stream a type to decode tag 0 into. It is created once
        // and shared by every instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each primitive read is passed the field's current value as the fallback, since every tag
        // here is read with the required flag false.
        this.iHYGameBaseId = _is.read(this.iHYGameBaseId, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.sContentId = _is.readString(3, false);
        this.iReqIdType = _is.read(this.iReqIdType, 4, false);
        this.iFromScene = _is.read(this.iFromScene, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null reference is skipped, so its tag is simply absent. For example, with tId and
        // sContentId both null, only tags 1, 2, 4 and 5 are written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iHYGameBaseId, 1);
        _os.write(this.lPid, 2);
        if (null != this.sContentId) {
            _os.write(this.sContentId, 3);
        }
        _os.write(this.iReqIdType, 4);
        _os.write(this.iFromScene, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public GetCommunityGamePageDataReq(UserId tId, int iHYGameBaseId, long lPid, String sContentId, int iReqIdType, int iFromScene) {
        this.tId = tId;
        this.iHYGameBaseId = iHYGameBaseId;
        this.lPid = lPid;
        this.sContentId = sContentId;
        this.iReqIdType = iReqIdType;
        this.iFromScene = iFromScene;
    }

    public String className() {
        return "HUYA.GetCommunityGamePageDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCommunityGamePageDataReq";
    }

    public static final Creator<GetCommunityGamePageDataReq> CREATOR = new Creator<GetCommunityGamePageDataReq>() {
        @Override
        public GetCommunityGamePageDataReq createFromParcel(Parcel in) {
            // Reverses writeToParcel by wrapping the single byte array in a stream and letting
            // readFrom fill a new instance.
            byte[] _bs = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            GetCommunityGamePageDataReq _s = new GetCommunityGamePageDataReq();
            _s.readFrom(_is);
            return _s;
        }

        @Override
        public GetCommunityGamePageDataReq[] newArray(int size) {
            return new GetCommunityGamePageDataReq[size];
        }
    };

    /**
     * Shared by all instances; it is only assigned inside readFrom.
     */
    public static UserId cache_tId = null;

}
