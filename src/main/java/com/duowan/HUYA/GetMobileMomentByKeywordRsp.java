/*
 * Holds the reply to a keyword moment search and converts it to and from JCE binary form, and
 * through that form to an Android Parcel. readFrom and writeTo walk the same tags in the same
 * order (0 moments, 1 iLeftFlag, 2 video albums, 3 iZhiXuRet, 4 sErrMsg), so a change to one must
 * be made in the other too. writeToParcel encodes with writeTo and stores the bytes as one array,
 * which CREATOR later unwraps and feeds to readFrom on a fresh instance. The two static cache
 * lists are shared by all instances and are filled on the first read.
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

public class GetMobileMomentByKeywordRsp extends JceStruct implements Cloneable, Parcelable {
    public int iLeftFlag = 0;
    public int iZhiXuRet = 0;
    @Nullable
    public String sErrMsg = "";
    @Nullable
    public ArrayList<MomentInfo> vMoments = null;
    @Nullable
    public ArrayList<SSVideoAlbumInfo> vVideoAlbums = null;
    /**
     * One-element prototype list handed to the JCE reader so it knows to build MomentInfo
     * elements; it is created on the first readFrom and reused by every instance after that.
     */
    public static ArrayList<MomentInfo> cache_vMoments;
    public static ArrayList<SSVideoAlbumInfo> cache_vVideoAlbums;

    public GetMobileMomentByKeywordRsp() {
    }

    /**
     * Arguments come in tag order, not declaration order, so the first int is iLeftFlag (tag 1)
     * and the second is iZhiXuRet (tag 3).
     */
    public GetMobileMomentByKeywordRsp(ArrayList<MomentInfo> vMoments, int iLeftFlag, ArrayList<SSVideoAlbumInfo> vVideoAlbums, int iZhiXuRet, String sErrMsg) {
        this.vMoments = vMoments;
        this.iLeftFlag = iLeftFlag;
        this.vVideoAlbums = vVideoAlbums;
        this.iZhiXuRet = iZhiXuRet;
        this.sErrMsg = sErrMsg;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same moment and album
            // lists as the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vMoments, "vMoments");
        jceDisplayer.display(this.iLeftFlag, "iLeftFlag");
        jceDisplayer.display(this.vVideoAlbums, "vVideoAlbums");
        jceDisplayer.display(this.iZhiXuRet, "iZhiXuRet");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobileMomentByKeywordRsp.class != obj.getClass()) {
            return false;
        }
        GetMobileMomentByKeywordRsp getMobileMomentByKeywordRsp = (GetMobileMomentByKeywordRsp) obj;
        // Fields are compared in tag order; the getClass check above means a subclass instance
        // never equals this one.
        return JceUtil.equals(this.vMoments, getMobileMomentByKeywordRsp.vMoments) && JceUtil.equals(this.iLeftFlag, getMobileMomentByKeywordRsp.iLeftFlag) && JceUtil.equals(this.vVideoAlbums, getMobileMomentByKeywordRsp.vVideoAlbums) && JceUtil.equals(this.iZhiXuRet, getMobileMomentByKeywordRsp.iZhiXuRet) && JceUtil.equals(this.sErrMsg, getMobileMomentByKeywordRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileMomentByKeywordRsp";
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in the same order equals checks them, so equal objects
        // give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMoments), JceUtil.hashCode(this.iLeftFlag), JceUtil.hashCode(this.vVideoAlbums), JceUtil.hashCode(this.iZhiXuRet), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vMoments == null) {
            cache_vMoments = new ArrayList<>();
            cache_vMoments.add(new MomentInfo());
        }
        this.vMoments = (ArrayList) jceInputStream.read(cache_vMoments, 0, false);
        // The current field value is passed in as the default the reader falls back on when tag 1
        // is not in the stream.
        this.iLeftFlag = jceInputStream.read(this.iLeftFlag, 1, false);
        if (cache_vVideoAlbums == null) {
            cache_vVideoAlbums = new ArrayList<>();
            cache_vVideoAlbums.add(new SSVideoAlbumInfo());
        }
        this.vVideoAlbums = (ArrayList) jceInputStream.read(cache_vVideoAlbums, 2, false);
        this.iZhiXuRet = jceInputStream.read(this.iZhiXuRet, 3, false);
        this.sErrMsg = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MomentInfo> vMoments = this.vMoments;
        // A null list or string is skipped, so its tag is left out of the output rather than
        // written empty.
        if (vMoments != null) {
            jceOutputStream.write(vMoments, 0);
        }
        jceOutputStream.write(this.iLeftFlag, 1);
        ArrayList<SSVideoAlbumInfo> vVideoAlbums = this.vVideoAlbums;
        if (vVideoAlbums != null) {
            jceOutputStream.write(vVideoAlbums, 2);
        }
        jceOutputStream.write(this.iZhiXuRet, 3);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 4);
        }
    }

    public final static Creator<GetMobileMomentByKeywordRsp> CREATOR = new Creator<GetMobileMomentByKeywordRsp>() {
        @Override
        public GetMobileMomentByKeywordRsp createFromParcel(Parcel source) {
            // Reads exactly one byte array, pairing with the single writeByteArray call in
            // writeToParcel.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetMobileMomentByKeywordRsp jceStruct = new GetMobileMomentByKeywordRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GetMobileMomentByKeywordRsp[] newArray(int size) {
            return new GetMobileMomentByKeywordRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.GetMobileMomentByKeywordRsp";
    }
}
