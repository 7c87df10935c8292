/*
 * Holds one page of video items for a match, with a more-available flag and the match id, and
 * converts it to and from the Jce tag format and Android parcels. writeTo writes the fields under
 * tags 0, 1 and 2, and readFrom reads the same tags back, so the two methods must agree on tag
 * numbers and types. Parcelling reuses them: writeToParcel encodes the object to bytes with
 * writeTo, and CREATOR wraps those bytes and runs readFrom on a new instance.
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

public class MatchRelatedLateralVideoListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MatchRelatedLateralVideoListRsp> CREATOR = new Creator<MatchRelatedLateralVideoListRsp>() {
        public MatchRelatedLateralVideoListRsp createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bArray);
            MatchRelatedLateralVideoListRsp _obj = new MatchRelatedLateralVideoListRsp();
            _obj.readFrom(_is);
            return _obj;
        }

        public MatchRelatedLateralVideoListRsp[] newArray(int size) {
            return new MatchRelatedLateralVideoListRsp[size];
        }
    };
    /**
     * Prototype list holding one empty MomentInfo, which tells the Jce reader what element type to
     * build for tag 0. The field is static, so the first readFrom creates it and every instance
     * shares it afterwards.
     */
    public static ArrayList<MomentInfo> cache_vVideos = null;
    /**
     * Null here means tag 0 is left out of the encoded form.
     */
    @Nullable
    public ArrayList<MomentInfo> vVideos = null;
    public int iHasMore = 0;
    public int iMatchId = 0;

    public MatchRelatedLateralVideoListRsp() {
    }

    public MatchRelatedLateralVideoListRsp(ArrayList<MomentInfo> vVideos, int iHasMore, int iMatchId) {
        this.vVideos = vVideos;
        this.iHasMore = iHasMore;
        this.iMatchId = iMatchId;
    }

    public String className() {
        return "HUYA.MatchRelatedLateralVideoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchRelatedLateralVideoListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same vVideos list. The catch
     * never runs because the class implements Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vVideos, "vVideos");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.iMatchId, "iMatchId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MatchRelatedLateralVideoListRsp.class != obj.getClass()) {
            return false;
        }
        MatchRelatedLateralVideoListRsp matchRelatedLateralVideoListRsp = (MatchRelatedLateralVideoListRsp) obj;
        return JceUtil.equals(this.vVideos, matchRelatedLateralVideoListRsp.vVideos) && JceUtil.equals(this.iHasMore, matchRelatedLateralVideoListRsp.iHasMore) && JceUtil.equals(this.iMatchId, matchRelatedLateralVideoListRsp.iMatchId);
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects hash alike.
     * Arrays.hashCode combines the field hashes as 31*(31*(31+h0)+h1)+h2.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideos), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iMatchId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vVideos == null) {
            cache_vVideos = new ArrayList<>();
            cache_vVideos.add(new MomentInfo());
        }
        // The false flag makes tag 0 optional. The element type comes from the cached prototype,
        // not from the stream.
        this.vVideos = (ArrayList) jceInputStream.read(cache_vVideos, 0, false);
        // The current field value is passed as the default, so it is kept when tag 1 is absent.
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
        this.iMatchId = jceInputStream.read(this.iMatchId, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MomentInfo> vVideos = this.vVideos;
        // A null list is skipped rather than written, and readFrom accepts that because it reads
        // tag 0 as optional.
        if (vVideos != null) {
            jceOutputStream.write(vVideos, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
        jceOutputStream.write(this.iMatchId, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
