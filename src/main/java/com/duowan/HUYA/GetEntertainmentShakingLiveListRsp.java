/*
 * Models a response with a list of EntertainmentShakingLiveInfo entries under tag 0 and an int
 * iHasMore under tag 1, converted to and from the JCE tagged format. writeTo drops the list when
 * it is null but always writes iHasMore, and readFrom reads both tags as optional. The static
 * cache_vInfo list serves every instance as the element template during decoding. The Parcelable
 * methods move the encoded bytes through a Parcel.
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

public class GetEntertainmentShakingLiveListRsp extends JceStruct implements Cloneable, Parcelable {
    public int iHasMore;
    @Nullable
    public ArrayList<EntertainmentShakingLiveInfo> vInfo = null;

    public GetEntertainmentShakingLiveListRsp() {
        this.iHasMore = 0;
    }

    /**
     * Takes the list first to match tag order; the list object is kept as given, not copied.
     */
    public GetEntertainmentShakingLiveListRsp(ArrayList<EntertainmentShakingLiveInfo> vInfo, int iHasMore) {
        this.iHasMore = 0;
        this.vInfo = vInfo;
        this.iHasMore = iHasMore;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.vInfo, "vInfo");
        jceDisplayer.display(this.iHasMore, "iHasMore");
    }

    /**
     * Returns true only when the other object has exactly this class and both vInfo (via
     * JceUtil.equals) and iHasMore match.
     */
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || GetEntertainmentShakingLiveListRsp.class != obj.getClass()) {
            return false;
        }
        GetEntertainmentShakingLiveListRsp getEntertainmentShakingLiveListRsp = (GetEntertainmentShakingLiveListRsp) obj;
        if (!(JceUtil.equals(this.vInfo, getEntertainmentShakingLiveListRsp.vInfo) && JceUtil.equals(this.iHasMore, getEntertainmentShakingLiveListRsp.iHasMore))) {
            z = false;
        }
        return z;
    }

    /**
     * Computes 31*(31+h0)+h1 over the hashes of vInfo and iHasMore, using the same fields as
     * equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.iHasMore)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Made once with a single blank EntertainmentShakingLiveInfo so the stream can build
        // elements of that type; all instances reuse it.
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new EntertainmentShakingLiveInfo());
        }
        this.vInfo = (ArrayList) jceInputStream.read(cache_vInfo, 0, false);
        // If tag 1 is absent, iHasMore keeps its prior value, because that value is passed as the
        // fallback.
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
    }

    public static ArrayList<EntertainmentShakingLiveInfo> cache_vInfo;

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vInfo != null) {
            jceOutputStream.write(this.vInfo, 0);
        }
        // iHasMore is written even when it is 0, so tag 1 is always present in the output.
        jceOutputStream.write(this.iHasMore, 1);
    }

    public String className() {
        return "HUYA.GetEntertainmentShakingLiveListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEntertainmentShakingLiveListRsp";
    }

    /**
     * Returning 0 declares that the Parcel carries no file descriptors, since only a byte array is
     * written.
     */
    @java.lang.Override
    public int describeContents() {
        return 0;
    }

    @java.lang.Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetEntertainmentShakingLiveListRsp> CREATOR = new Creator<GetEntertainmentShakingLiveListRsp>() {

        @Override
        public GetEntertainmentShakingLiveListRsp createFromParcel(Parcel _oParcel) {
            byte[] _abyte0 = _oParcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.warp(_abyte0);

            GetEntertainmentShakingLiveListRsp _oT = new GetEntertainmentShakingLiveListRsp();
            _oT.readFrom(_ois);
            return _oT;
        }

        @Override
        public GetEntertainmentShakingLiveListRsp[] newArray(int size) {
            return new GetEntertainmentShakingLiveListRsp[size];
        }

    };
}
