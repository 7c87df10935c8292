/*
 * Requests one page of vertical videos for a match on behalf of a user, and encodes that request
 * in Jce tags or an Android parcel. The user id goes under tag 0, the match id under tag 1 and the
 * page number under tag 2, and readFrom and writeTo must keep that mapping the same. writeToParcel
 * and CREATOR only wrap the Jce bytes, so a parcel round trip is the same as a Jce round trip.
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

public class MatchRelatedVerticalVideoListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MatchRelatedVerticalVideoListReq> CREATOR = new Creator<MatchRelatedVerticalVideoListReq>() {
        public MatchRelatedVerticalVideoListReq createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bArray);
            MatchRelatedVerticalVideoListReq _obj = new MatchRelatedVerticalVideoListReq();
            _obj.readFrom(_is);
            return _obj;
        }

        public MatchRelatedVerticalVideoListReq[] newArray(int size) {
            return new MatchRelatedVerticalVideoListReq[size];
        }
    };
    /**
     * Static template that readFrom creates once, so the reader knows which struct type to decode
     * for tag 0. All instances share it.
     */
    public static UserId cache_tId = null;
    @Nullable
    public UserId tId = null;
    /**
     * Stored as a long, while MatchRelatedLateralVideoListRsp holds iMatchId as an int, so copying
     * a value from this request into that response narrows it.
     */
    public long iMatchId = 0;
    public int iPage = 0;

    public MatchRelatedVerticalVideoListReq() {
    }

    public MatchRelatedVerticalVideoListReq(UserId tId, long iMatchId, int iPage) {
        this.tId = tId;
        this.iMatchId = iMatchId;
        this.iPage = iPage;
    }

    public String className() {
        return "HUYA.MatchRelatedVerticalVideoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchRelatedVerticalVideoListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The cast selects the display overload for Jce structs instead of the generic object one.
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iMatchId, "iMatchId");
        jceDisplayer.display(this.iPage, "iPage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MatchRelatedVerticalVideoListReq.class != obj.getClass()) {
            return false;
        }
        MatchRelatedVerticalVideoListReq matchRelatedVerticalVideoListReq = (MatchRelatedVerticalVideoListReq) obj;
        return JceUtil.equals(this.tId, matchRelatedVerticalVideoListReq.tId) && JceUtil.equals(this.iMatchId, matchRelatedVerticalVideoListReq.iMatchId) && JceUtil.equals(this.iPage, matchRelatedVerticalVideoListReq.iPage);
    }

    public int hashCode() {
        // Hashes tId, iMatchId and iPage, the same fields equals checks, so equal requests produce
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iMatchId), JceUtil.hashCode(this.iPage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cast selects the struct overload of read. cache_tId supplies the type to decode, and
        // the false flag allows tag 0 to be missing.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.iMatchId = jceInputStream.read(this.iMatchId, 1, false);
        this.iPage = jceInputStream.read(this.iPage, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null user id is left out of the output, and readFrom tolerates that because tag 0 is
        // optional.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.iMatchId, 1);
        jceOutputStream.write(this.iPage, 2);
    }

    /**
     * The parcel carries only the Jce byte array, so CREATOR must decode it with readFrom in the
     * same tag order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
