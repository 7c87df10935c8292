/*
 * Holds the result of a YY user lookup: two numeric ids and three strings. writeTo and readFrom
 * encode these fields as Jce tags 0 to 4. The Parcelable side wraps that same Jce encoding in one
 * byte array, so an Android Parcel round trip is also a Jce round trip. equals, hashCode and
 * display all walk the same five fields in the same order.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * YY用户信息查询接口的返回值
 */
public class GetYYUserInfoRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Reads exactly one byte array from the Parcel, matching the single array that writeToParcel
     * writes, then decodes it with readFrom into a fresh instance.
     */
    public static final Creator<GetYYUserInfoRsp> CREATOR = new Creator<GetYYUserInfoRsp>()
    {
        @Override
        public GetYYUserInfoRsp createFromParcel(Parcel source)
        {
            JceInputStream jis = new JceInputStream();
            byte[] byteArray = source.createByteArray();
            jis.warp(byteArray);
            GetYYUserInfoRsp _rsp = new GetYYUserInfoRsp();
            _rsp.readFrom(jis);
            return _rsp;
        }

        @Override
        public GetYYUserInfoRsp[] newArray(int size)
        {
            return new GetYYUserInfoRsp[size];
        }
    };

    /**
     * Field initializers run before this body, so these calls store the defaults 0, 0 and three
     * empty strings back into the same fields.
     */
    public GetYYUserInfoRsp()
    {
        setLYYID(this.lYYID);
        setLUid(this.lUid);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
        setSHuyaId(this.sHuyaId);
    }

    public GetYYUserInfoRsp(final long lYYID, final long lUid, final String sNick, final String sAvatarUrl, final String sHuyaId)
    {
        setLYYID(lYYID);
        setLUid(lUid);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setSHuyaId(sHuyaId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The whole struct becomes one byte array, and the CREATOR must read it back as one array
        // from the same position in the Parcel.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "HUYA.GetYYUserInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetYYUserInfoRsp";
    }

    @Override
    public Object clone()
    {
        // Object.clone makes a shallow field copy, so the clone shares the String fields, which
        // cannot be changed in place.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public long getLYYID()
    {
        return this.lYYID;
    }

    public void setLYYID(final long lYYID)
    {
        this.lYYID = lYYID;
    }

    /**
     * 虎牙UID
     */
    public long getLUid()
    {
        return this.lUid;
    }

    public void setLUid(final long lUid)
    {
        this.lUid = lUid;
    }

    public String getSNick()
    {
        return this.sNick;
    }

    public void setSNick(final String sNick)
    {
        this.sNick = sNick;
    }

    /**
     * 虎牙头像地址
     */
    public String getSAvatarUrl()
    {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(final String sAvatarUrl)
    {
        this.sAvatarUrl = sAvatarUrl;
    }

    /**
     * 虎牙ID
     */
    public String getSHuyaId()
    {
        return this.sHuyaId;
    }

    public void setSHuyaId(final String sHuyaId)
    {
        this.sHuyaId = sHuyaId;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // These tag numbers must match the ones in readFrom, or data written here decodes into the
        // wrong fields.
        _os.write(this.lYYID, 0);
        _os.write(this.lUid, 1);
        // A null string is skipped rather than written, so with sNick null the stream holds only
        // tags 0, 1, 3 and 4.
        if (null != this.sNick)
        {
            _os.write(this.sNick, 2);
        }
        if (null != this.sAvatarUrl)
        {
            _os.write(this.sAvatarUrl, 3);
        }
        if (null != this.sHuyaId)
        {
            _os.write(this.sHuyaId, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The false flag makes every tag optional, matching writeTo, which can leave out any of
        // the string tags.
        setLYYID(_is.read(this.lYYID, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setSNick(_is.readString(2, false));
        setSAvatarUrl(_is.readString(3, false));
        setSHuyaId(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lYYID, "lYYID");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.sHuyaId, "sHuyaId");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o)
        {
            return false;
        }
        // Comparing exact classes means a subclass instance never equals this class, which keeps
        // equals symmetric.
        if (GetYYUserInfoRsp.class != o.getClass())
        {
            return false;
        }
        final GetYYUserInfoRsp that = (GetYYUserInfoRsp) o;
        return (
                (JceUtil.equals(this.lYYID, that.lYYID)) &&
                        (JceUtil.equals(this.lUid, that.lUid)) &&
                        (JceUtil.equals(this.sNick, that.sNick)) &&
                        (JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl)) &&
                        (JceUtil.equals(this.sHuyaId, that.sHuyaId)));
    }

    @Override
    public int hashCode()
    {
        // Built from the same five fields that equals compares, so equal objects always get equal
        // hashes.
        final int[] args = {
            JceUtil.hashCode(this.lYYID), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick),
            JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sHuyaId)
        };
        return (Arrays.hashCode(args));
    }

    /**
     * writeTo, display, equals and hashCode read these public fields directly rather than through
     * the getters.
     */
    public long lYYID = 0L;
    public long lUid = 0L;
    public String sNick = "";
    public String sAvatarUrl = "";
    public String sHuyaId = "";
}
