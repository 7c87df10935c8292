/*
 * Holds the invitation shown to an invitee and converts it to and from the Jce tagged binary form
 * under tags 0 to 9. It carries the inviter's ids, nickname, logo URL and type codes, a nested
 * GameLiveInfo, and a string map of extra context. writeTo omits the two strings, the GameLiveInfo
 * and the map when they are null, and readFrom reads every tag as optional. The nested object and
 * the map are decoded through static prototypes that readFrom builds on first use and that every
 * instance shares. The Parcelable path wraps the same encoding in a byte array, and equals and
 * hashCode span all ten fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 *被邀请者收到的邀请信息
 */
public class PKInviteeNotice extends JceStruct implements Cloneable, android.os.Parcelable{

    public int iType;

    public long lPid;

    public String sNickName;

    public long lTid;

    public long lSid;

    public String sLogoURL;

    public int iSourceType;

    public int iPKType;

    public GameLiveInfo tLiveInfo;

    public Map<String, String> mContext;

    /**
     * Strings start empty rather than null, so a default instance still writes tags 2 and 5, while
     * tLiveInfo and mContext start null and are left out.
     */
    public PKInviteeNotice()
    {
        this.iType = 0;
        this.lPid = 0;
        this.sNickName = "";
        this.lTid = 0;
        this.lSid = 0;
        this.sLogoURL = "";
        this.iSourceType = 0;
        this.iPKType = 0;
        this.tLiveInfo = null;
        this.mContext = null;
    }

    /**
     * References, including the map, are stored as given, so the caller's map object is shared
     * with this notice.
     */
    public PKInviteeNotice(int iType, long lPid, String sNickName, 
            long lTid, long lSid, String sLogoURL, int iSourceType, int iPKType, 
            GameLiveInfo tLiveInfo, Map<String, String> mContext)
    {
        this.iType = iType;
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.lTid = lTid;
        this.lSid = lSid;
        this.sLogoURL = sLogoURL;
        this.iSourceType = iSourceType;
        this.iPKType = iPKType;
        this.tLiveInfo = tLiveInfo;
        this.mContext = mContext;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void display(StringBuilder display, int indentation)
    {
        JceDisplayer displayer = new JceDisplayer(display, indentation);
        displayer.display(this.iType, "iType");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.lTid, "lTid");
        displayer.display(this.lSid, "lSid");
        displayer.display(this.sLogoURL, "sLogoURL");
        displayer.display(this.iSourceType, "iSourceType");
        displayer.display(this.iPKType, "iPKType");
        displayer.display(this.tLiveInfo, "tLiveInfo");
        displayer.display(this.mContext, "mContext");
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

        if (PKInviteeNotice.class != o.getClass())
        {
            return false;
        }

        PKInviteeNotice other = (PKInviteeNotice) o;
        // All ten fields take part, the map included, and they match the field set used by
        // hashCode.
        return (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.lPid, other.lPid)) && (JceUtil.equals(this.sNickName, other.sNickName)) && (JceUtil.equals(this.lTid, other.lTid)) && (JceUtil.equals(this.lSid, other.lSid)) && (JceUtil.equals(this.sLogoURL, other.sLogoURL)) && (JceUtil.equals(this.iSourceType, other.iSourceType)) && (JceUtil.equals(this.iPKType, other.iPKType)) && (JceUtil.equals(this.tLiveInfo, other.tLiveInfo)) && (JceUtil.equals(this.mContext, other.mContext));
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid),
                JceUtil.hashCode(this.sLogoURL), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.iPKType),
                JceUtil.hashCode(this.tLiveInfo), JceUtil.hashCode(this.mContext)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.iType = _is.read(this.iType, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        // Strings are read through readString with only their tag, so unlike the numeric reads no
        // current value is passed in.
        this.sNickName = _is.readString(2, false);
        this.lTid = _is.read(this.lTid, 3, false);
        this.lSid = _is.read(this.lSid, 4, false);
        this.sLogoURL = _is.readString(5, false);
        this.iSourceType = _is.read(this.iSourceType, 6, false);
        this.iPKType = _is.read(this.iPKType, 7, false);
        // The GameLiveInfo prototype is made once and kept static; it tells the stream which type
        // to decode for tag 8, and the result is cast back to GameLiveInfo.
        if ( PKInviteeNotice.cache_tLiveInfo == null) {
            PKInviteeNotice.cache_tLiveInfo = new GameLiveInfo();
        }
        this.tLiveInfo = (GameLiveInfo) _is.read(PKInviteeNotice.cache_tLiveInfo, 8, false);
        // The prototype map gets one String key and one String value so the stream knows the
        // element types to read for tag 9; it is built once and shared by all instances.
        if ( PKInviteeNotice.cache_mContext == null) {
            PKInviteeNotice.cache_mContext = new HashMap<String, String>();
            String key =  "";
            String value =  "";
            PKInviteeNotice.cache_mContext.put(key, value);
        }
        this.mContext = (Map<String, String>) _is.read(PKInviteeNotice.cache_mContext, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iType, 0);
        _os.write(this.lPid, 1);
        // A null string is skipped, which leaves its tag (2 or 5) absent from the output.
        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }
        _os.write(this.lTid, 3);
        _os.write(this.lSid, 4);
        if (null != this.sLogoURL) {
            _os.write(this.sLogoURL, 5);
        }
        _os.write(this.iSourceType, 6);
        _os.write(this.iPKType, 7);
        // The nested object and the map are likewise written only when they are non-null.
        if (null != this.tLiveInfo) {
            _os.write(this.tLiveInfo, 8);
        }
        if (null != this.mContext) {
            _os.write(this.mContext, 9);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        // Encodes all ten fields, the nested GameLiveInfo and the map included, into one parcel
        // byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<PKInviteeNotice> CREATOR = new android.os.Parcelable.Creator<PKInviteeNotice>() {

        @Override
        public PKInviteeNotice createFromParcel(android.os.Parcel source) {
            // Decodes the parcel bytes by running readFrom on a new default instance.
            byte[] data = source.createByteArray();
            JceInputStream _ios = new JceInputStream();
            _ios.warp(data);
            PKInviteeNotice result = new PKInviteeNotice();
            result.readFrom(_ios);
            return result;
        }
        @Override
        public PKInviteeNotice[] newArray(int size) {
            return new PKInviteeNotice[size];
        }
    };

    /**
     * Static prototypes for readFrom start as 0 or null, and the GameLiveInfo and map prototypes
     * are filled lazily on the first decode.
     */
    public static int cache_iType;

    public static GameLiveInfo cache_tLiveInfo;

    public static Map<String, String> cache_mContext;

    public String className() {
        return "HUYA.PKInviteeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKInviteeNotice";
    }
}
