/*
 * Carries a response made of a ban response header and a UserBanInfo record, and converts it to
 * and from JCE bytes and Android parcels. Both fields are nested structs at tags 0 and 1, each
 * decoded through its own static template that readFrom creates on first use and shares across
 * every instance. writeTo omits whichever field is null, and writeToParcel and CREATOR pass the
 * full encoding as one byte array.
 */
package com.duowan.HUYAUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryBanInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public BanResponseHeader header = null;
    @Nullable
    public UserBanInfo userBanInfo = null;

    public QueryBanInfoRsp() {
    }

    public QueryBanInfoRsp(BanResponseHeader header, UserBanInfo userBanInfo) {
        this.header = header;
        this.userBanInfo = userBanInfo;
    }

    /**
     * Both caches are shared by all instances and serve as type templates when decoding tags 0 and
     * 1.
     */
    public static BanResponseHeader cache_header;
    public static UserBanInfo cache_userBanInfo;

    public static final Creator<QueryBanInfoRsp> CREATOR = new Creator<QueryBanInfoRsp>() {
        @Override
        public QueryBanInfoRsp createFromParcel(Parcel parcel) {
            // Expects the byte array written by writeToParcel; the decoded object starts from
            // defaults before readFrom fills it.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            QueryBanInfoRsp queryBanInfoRsp = new QueryBanInfoRsp();
            queryBanInfoRsp.readFrom(jceInputStream);
            return queryBanInfoRsp;
        }

        public QueryBanInfoRsp[] newArray(int size) {
            return new QueryBanInfoRsp[size];
        }
    };

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.header, "header");
        jceDisplayer.display(this.userBanInfo, "userBanInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || QueryBanInfoRsp.class != obj.getClass()) {
            return false;
        }
        QueryBanInfoRsp queryBanInfoRsp = (QueryBanInfoRsp) obj;
        // Equality covers both nested structs; hashCode below uses the same two fields.
        if (!JceUtil.equals(this.header, queryBanInfoRsp.header) || !JceUtil.equals(this.userBanInfo, queryBanInfoRsp.userBanInfo)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.QueryBanInfoRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.userBanInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_header == null) {
            cache_header = new BanResponseHeader();
        }
        this.header = jceInputStream.read(cache_header, 0, false);
        // Each template is checked separately, so the second is created even when the first
        // already exists.
        if (cache_userBanInfo == null) {
            cache_userBanInfo = new UserBanInfo();
        }
        this.userBanInfo = jceInputStream.read(cache_userBanInfo, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        BanResponseHeader banResponseHeader = this.header;
        if (banResponseHeader != null) {
            jceOutputStream.write(banResponseHeader, 0);
        }
        // A response with a header but no ban info encodes only tag 0, and readFrom treats tag 1
        // as optional, so decoding it does not fail.
        UserBanInfo banInfo = this.userBanInfo;
        if (banInfo != null) {
            jceOutputStream.write(banInfo, 1);
        }
    }

    public String className() {
        return "HUYAUDB.QueryBanInfoRsp";
    }

    /**
     * 0 tells Android that the parcel content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
