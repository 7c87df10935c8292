/*
 * Describes one crash report as two long ids, four string fields and two int codes, encoded as a
 * JCE struct under tags 0 through 7 in declaration order. readFrom restores each field from its
 * tag through the setters. writeTo writes the longs and ints unconditionally but skips any string
 * field that is null. writeToParcel and CREATOR carry the encoded bytes inside an Android Parcel,
 * so one tag layout serves both the byte stream and in-process transfer. equals, hashCode and
 * display all walk the same eight fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WebFlashCrashItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * All four strings start as empty rather than null, so a default instance writes every tag
     * from 0 to 7.
     */
    public WebFlashCrashItem() {
        this.uid = 0L;
        this.uuid = 0L;
        this.browserName = "";
        this.browserVersion = "";
        this.flashVersion = "";
        this.sourceType = 0;
        this.sceneVersion = "";
        this.resultType = 0;

    }

    /**
     * No null checks are made here. A null string passed in is kept as is and later skipped by
     * writeTo.
     */
    public WebFlashCrashItem(long uid, long uuid, String browserName, String browserVersion, String flashVersion, int sourceType, String sceneVersion, int resultType) {
        this.uid = uid;
        this.uuid = uuid;
        this.browserName = browserName;
        this.browserVersion = browserVersion;
        this.flashVersion = flashVersion;
        this.sourceType = sourceType;
        this.sceneVersion = sceneVersion;
        this.resultType = resultType;

    }

    public long uid;
    public long uuid;
    public String browserName;
    public String browserVersion;
    public String flashVersion;
    public int sourceType;
    public String sceneVersion;
    public int resultType;

    public String className() {
        return "HUYA.WebFlashCrashItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WebFlashCrashItem";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read names the same tag as its writeTo line, so changing a tag on one side only
        // would shift values between fields. The numeric reads pass the current value as the
        // fallback for an absent optional tag.
        this.setUid(_is.read(uid, 0, false));

        this.setUuid(_is.read(uuid, 1, false));

        this.setBrowserName(_is.readString( 2, false));

        this.setBrowserVersion(_is.readString( 3, false));

        this.setFlashVersion(_is.readString( 4, false));

        this.setSourceType(_is.read(sourceType, 5, false));

        this.setSceneVersion(_is.readString( 6, false));

        this.setResultType(_is.read(resultType, 7, false));

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        _os.write(uuid, 1);
        // Null strings are omitted, so the receiver finds tag 2, 3, 4 or 6 absent.
        if (null != browserName) {
            _os.write(browserName, 2);
        }
        if (null != browserVersion) {
            _os.write(browserVersion, 3);
        }
        if (null != flashVersion) {
            _os.write(flashVersion, 4);
        }
        _os.write(sourceType, 5);
        if (null != sceneVersion) {
            _os.write(sceneVersion, 6);
        }
        _os.write(resultType, 7);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Output follows tag order, at the indent level the caller gives.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(uuid, "uuid");
        _ds.display(browserName, "browserName");
        _ds.display(browserVersion, "browserVersion");
        _ds.display(flashVersion, "flashVersion");
        _ds.display(sourceType, "sourceType");
        _ds.display(sceneVersion, "sceneVersion");
        _ds.display(resultType, "resultType");

    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Encodes through writeTo and stores the result as a single byte array. The flags argument
        // is not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebFlashCrashItem> CREATOR = new Creator<WebFlashCrashItem>()
    {

        @Override
        public WebFlashCrashItem createFromParcel(final Parcel parcel) {
            // A default instance is the base, so each tag absent from the bytes leaves that field
            // at its constructor default.
            WebFlashCrashItem _fb = new WebFlashCrashItem();
            JceInputStream _is = null;
            byte[] _buf = parcel.createByteArray();
            _is = new JceInputStream();
            _is.warp(_buf);
            _fb.readFrom(_is);
            return _fb;
        }

        @Override
        public WebFlashCrashItem[] newArray(int size) {
            return new WebFlashCrashItem[size];
        }
    };

    /**
     * Makes a shallow copy through Object.clone, so string references are shared with the
     * original. It returns null only if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (null == obj){
            return false;
        }
        // Requires the exact same class, so subclasses never compare equal.
        if (WebFlashCrashItem.class != obj.getClass()){
            return false;
        }

        WebFlashCrashItem t = (WebFlashCrashItem) obj;
        // Fields are compared in tag order, and evaluation stops at the first mismatch.
        return (
                JceUtil.equals(uid, t.uid)
                &&  JceUtil.equals(uuid, t.uuid)
                &&  JceUtil.equals(browserName, t.browserName)
                &&  JceUtil.equals(browserVersion, t.browserVersion)
                &&  JceUtil.equals(flashVersion, t.flashVersion)
                &&  JceUtil.equals(sourceType, t.sourceType)
                &&  JceUtil.equals(sceneVersion, t.sceneVersion)
                &&  JceUtil.equals(resultType, t.resultType)

        );
    }

    public int hashCode() {
        // Feeds eight per-field hashes to Arrays.hashCode, which starts from 1 and applies result
        // = 31*result + h for each hash. The field list matches equals, so equal objects hash
        // alike.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(uid)
                        ,JceUtil.hashCode(uuid)
                        ,JceUtil.hashCode(browserName)
                        ,JceUtil.hashCode(browserVersion)
                        ,JceUtil.hashCode(flashVersion)
                        ,JceUtil.hashCode(sourceType)
                        ,JceUtil.hashCode(sceneVersion)
                        ,JceUtil.hashCode(resultType)

                });
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long _uid) {
        this.uid = _uid;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long _uuid) {
        this.uuid = _uuid;
    }

    public String getBrowserName() {
        return browserName;
    }

    public void setBrowserName(String _browserName) {
        this.browserName = _browserName;
    }

    public String getBrowserVersion() {
        return browserVersion;
    }

    public void setBrowserVersion(String _browserVersion) {
        this.browserVersion = _browserVersion;
    }

    public String getFlashVersion() {
        return flashVersion;
    }

    public void setFlashVersion(String _flashVersion) {
        this.flashVersion = _flashVersion;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int _sourceType) {
        this.sourceType = _sourceType;
    }

    public String getSceneVersion() {
        return sceneVersion;
    }

    public void setSceneVersion(String _sceneVersion) {
        this.sceneVersion = _sceneVersion;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int _resultType) {
        this.resultType = _resultType;
    }

}
