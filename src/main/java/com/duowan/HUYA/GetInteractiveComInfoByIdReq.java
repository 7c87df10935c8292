/*
 * Builds a request that asks for interactive component details by ID, carrying a user id, two long
 * values and a list of integer component ids. writeTo emits them under JCE tags 0 to 3, and
 * readFrom reads the same tags back in the same order, so any field change has to touch both
 * methods together. Parceling reuses that encoding as one byte array. Decoding depends on two
 * static templates created lazily on the first readFrom call.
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

/**
 * 获取互动组件信息
 */
public class GetInteractiveComInfoByIdReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A null tId is omitted from tag 0 when writing.
     */
    @Nullable
    public UserId tId = null;
    /**
     * The primitive longs are always written, even when zero, since they cannot be null.
     */
    public long lPid = 0L;
    public long lGameId = 0L;
    @Nullable
    public ArrayList<Integer> vComId = null;//组件ID

    public GetInteractiveComInfoByIdReq() {
    }

    public GetInteractiveComInfoByIdReq(UserId tId, long lPid, long lGameId, ArrayList<Integer> vComId) {
        this.tId = tId;
        this.lPid = lPid;
        this.lGameId = lGameId;
        this.vComId = vComId;
    }

    public String className() {
        return "HUYA.GetInteractiveComInfoByIdReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetInteractiveComInfoByIdReq";
    }

    public void display(StringBuilder _out, int _l) {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(lGameId, "lGameId");
        _ds.display(vComId, "vComId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (GetInteractiveComInfoByIdReq.class != o.getClass()) return false;
        GetInteractiveComInfoByIdReq t = (GetInteractiveComInfoByIdReq) o;
        // Every field is compared through JceUtil.equals, so two requests match only when all four
        // values agree.
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lGameId, t.lGameId) && JceUtil.equals(this.vComId, t.vComId));
    }

    public int hashCode() {
        // There are four slots, one per field in tag order. Arrays.hashCode combines them as
        // ((((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3), so field order affects the result.
        int[] _h = new int[4];
        _h[0] = JceUtil.hashCode(this.tId);
        _h[1] = JceUtil.hashCode(this.lPid);
        _h[2] = JceUtil.hashCode(this.lGameId);
        _h[3] = JceUtil.hashCode(this.vComId);
        return Arrays.hashCode(_h);

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The object is serialised to JCE bytes first, so the Parcel only ever sees one opaque
        // byte array.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        final byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);
    }

    public static final Creator<GetInteractiveComInfoByIdReq> CREATOR = new Creator<GetInteractiveComInfoByIdReq>() {
        @Override
        public GetInteractiveComInfoByIdReq createFromParcel(Parcel parcel) {
            final byte[] _buf = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            // warp hands the byte array to the stream before readFrom starts consuming tags.
            _is.warp(_buf);
            final GetInteractiveComInfoByIdReq _jceStruct = new GetInteractiveComInfoByIdReq();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        @Override
        public GetInteractiveComInfoByIdReq[] newArray(int size) {
            return new GetInteractiveComInfoByIdReq[size];
        }
    };

    /**
     * These tags must stay in step with readFrom: 0 is tId, 1 is lPid, 2 is lGameId and 3 is
     * vComId.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lGameId, 2);
        if (null != this.vComId) {
            jceOutputStream.write(this.vComId, 3);
        }

    }

    /**
     * These static templates are shared by all instances. The blank UserId only tells the stream
     * which struct type to build at tag 0.
     */
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vComId;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every read here passes false, so each tag is optional and an absent field does not raise
        // an error.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current value is passed as the default, so a missing tag leaves lPid at 0 on a
        // freshly built object.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lGameId = jceInputStream.read(this.lGameId, 2, false);
        // the sample element tells the stream which element type to decode
        if (cache_vComId == null) {
            cache_vComId = new ArrayList<>();
            // The boxed zero only marks the element type as Integer; its value does not matter.
            Integer comId = 0;
            cache_vComId.add(comId);
        }
        this.vComId = jceInputStream.read(cache_vComId, 3, false);
    }
}
