/*
 * Holds a response made of a header struct and a user ban info struct, and converts it to and from
 * the JCE tagged format, with the header at tag 0 and the ban info at tag 1. writeTo encodes and
 * readFrom decodes. The Parcelable support wraps that same encoding in a single byte array, so a
 * change of tag in one method must be matched in the other. The two static cache fields are shared
 * across all instances and are built lazily on the first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYAUDB.BanResponseHeader;
import com.duowan.HUYAUDB.UserBanInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryBanInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public BanResponseHeader header;
    public UserBanInfo userBanInfo;

    /**
     * Type templates for the decoder, one per struct field, created once and reused by every later
     * readFrom call on any instance.
     */
    public static BanResponseHeader cache_header;
    public static UserBanInfo cache_userBanInfo;

    public QueryBanInfoRsp() {
        setHeader(null);
        setUserBanInfo(null);
    }

    public QueryBanInfoRsp(BanResponseHeader header, UserBanInfo userBanInfo) {
        setHeader(header);
        setUserBanInfo(userBanInfo);
    }

    public void setHeader(BanResponseHeader header) {
        this.header = header;
    }

    public BanResponseHeader getHeader() {
        return this.header;
    }

    public void setUserBanInfo(UserBanInfo userBanInfo) {
        this.userBanInfo = userBanInfo;
    }

    public UserBanInfo getUserBanInfo() {
        return this.userBanInfo;
    }

    public String className() {
        return "HUYAUDB.QueryBanInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.QueryBanInfoRsp";
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Either field may be null, and a null field writes nothing, so an object built with the
        // default constructor encodes to an empty byte sequence.
        if (this.header != null) {
            os.write(this.header, 0);
        }
        if (this.userBanInfo != null) {
            os.write(this.userBanInfo, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disPlayer = new JceDisplayer(sb, level);
        disPlayer.display(this.header, "header");
        disPlayer.display(this.userBanInfo, "userBanInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (QueryBanInfoRsp.class != o.getClass()) {
            return false;
        }
        QueryBanInfoRsp t = (QueryBanInfoRsp) o;
        // Both fields are compared through JceUtil.equals, and the exact class check above means
        // an instance of a subclass is never equal to this one.
        if (JceUtil.equals(this.header, t.header) && JceUtil.equals(this.userBanInfo, t.userBanInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.userBanInfo)});
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_header == null) {
            cache_header = new BanResponseHeader();
        }
        setHeader(is.read(cache_header, 0, false));
        if (cache_userBanInfo == null) {
            cache_userBanInfo = new UserBanInfo();
        }
        // Tag 1 is read as optional, matching writeTo, which omits it when userBanInfo is null.
        setUserBanInfo(is.read(cache_userBanInfo, 1, false));
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the header and userBanInfo references are shared with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<QueryBanInfoRsp> CREATOR = new Parcelable.Creator<QueryBanInfoRsp>() {
        public QueryBanInfoRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            // Wraps the parcel's byte array as the decoder's buffer, and then readFrom fills a
            // default-constructed instance.
            input.warp(buf);
            QueryBanInfoRsp result = new QueryBanInfoRsp();
            result.readFrom(input);
            return result;
        }

        public QueryBanInfoRsp[] newArray(int size) {
            return new QueryBanInfoRsp[size];
        }
    };
}
