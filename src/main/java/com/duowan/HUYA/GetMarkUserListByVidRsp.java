/*
 * Holds one reply made of a list of user mark entries, a more-pages flag, a total count and a
 * tips-action string, and converts it to and from JCE tagged binary. readFrom and writeTo use the
 * same tags, 0 to 3, in the same order, so a value written by one is read back by the other.
 * writeToParcel and CREATOR reuse that pair to pass the object through an Android Parcel as a
 * single byte array. equals, hashCode and display all cover the same four fields.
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

public class GetMarkUserListByVidRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list shared by every instance and built once by readFrom. Its single empty
     * MomentUserMarkInfo tells the decoder which element type to create for tag 0.
     */
    public static ArrayList<MomentUserMarkInfo> cache_vUserInfo;
    @Nullable
    public ArrayList<MomentUserMarkInfo> vUserInfo = null;
    public int iHasMore = 0;
    public int iTotalNum = 0;
    @Nullable
    public String sTipsAction = "";

    public GetMarkUserListByVidRsp() {
    }

    public GetMarkUserListByVidRsp(ArrayList<MomentUserMarkInfo> vUserInfo, int iHasMore, int iTotalNum, String sTipsAction) {
        this.vUserInfo = vUserInfo;
        this.iHasMore = iHasMore;
        this.iTotalNum = iTotalNum;
        this.sTipsAction = sTipsAction;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Delegates to the superclass copy and turns the checked exception into a null result,
            // so callers must be ready for null.
            return (GetMarkUserListByVidRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vUserInfo, "vUserInfo");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.iTotalNum, "iTotalNum");
        jceDisplayer.display(this.sTipsAction, "sTipsAction");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance is never
        // equal to this type.
        if (obj == null || GetMarkUserListByVidRsp.class != obj.getClass()) {
            return false;
        }
        GetMarkUserListByVidRsp getMarkUserListByVidRsp = (GetMarkUserListByVidRsp) obj;
        if (!JceUtil.equals(this.vUserInfo, getMarkUserListByVidRsp.vUserInfo) || !JceUtil.equals(this.iHasMore, getMarkUserListByVidRsp.iHasMore) || !JceUtil.equals(this.iTotalNum, getMarkUserListByVidRsp.iTotalNum) || !JceUtil.equals(this.sTipsAction, getMarkUserListByVidRsp.sTipsAction)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same four fields that equals compares, in tag order, so equal objects give
        // equal hashes. Arrays.hashCode folds them as 31 times the running value plus each
        // element.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.vUserInfo);
        hashes[1] = JceUtil.hashCode(this.iHasMore);
        hashes[2] = JceUtil.hashCode(this.iTotalNum);
        hashes[3] = JceUtil.hashCode(this.sTipsAction);
        return Arrays.hashCode(hashes);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vUserInfo == null) {
            cache_vUserInfo = new ArrayList<>();
            cache_vUserInfo.add(new MomentUserMarkInfo());
        }
        // Each read passes false, so every tag is optional. For the two ints, the current field
        // value is passed in as the fallback used when the tag is absent.
        this.vUserInfo = (ArrayList) jceInputStream.read(cache_vUserInfo, 0, false);
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
        this.iTotalNum = jceInputStream.read(this.iTotalNum, 2, false);
        this.sTipsAction = jceInputStream.readString(3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MomentUserMarkInfo> vUserInfo = this.vUserInfo;
        // A null list or string is skipped, so its tag is left out of the stream. The two
        // primitives at tags 1 and 2 are always written.
        if (vUserInfo != null) {
            jceOutputStream.write(vUserInfo, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
        jceOutputStream.write(this.iTotalNum, 2);
        String sTipsAction = this.sTipsAction;
        if (sTipsAction != null) {
            jceOutputStream.write(sTipsAction, 3);
        }
    }

    public String className() {
        return "HUYA.GetMarkUserListByVidRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMarkUserListByVidRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encodes into a fresh stream and stores the whole encoding as one byte array.
        // createFromParcel must read it back with createByteArray from the same position.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetMarkUserListByVidRsp> CREATOR = new Parcelable.Creator<GetMarkUserListByVidRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetMarkUserListByVidRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the bytes and decodes them into a new default instance through readFrom, so
            // missing tags are handled exactly as in readFrom.
            jceInputStream.warp(bytes);
            GetMarkUserListByVidRsp getMarkUserListByVidRsp = new GetMarkUserListByVidRsp();
            getMarkUserListByVidRsp.readFrom(jceInputStream);
            return getMarkUserListByVidRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetMarkUserListByVidRsp[] newArray(int size) {
            return new GetMarkUserListByVidRsp[size];
        }
    };
}
