/*
 * Describes an emoticon package: id, name, type, cover url, lists of available and unavailable
 * emoticons, a lock flag with its message, and a list of ids that may be hidden. readFrom and
 * writeTo map these nine fields to JCE tags 0 to 8 in declaration order, and equals, hashCode and
 * display cover the same nine fields. Parcel transport wraps the JCE bytes: writeToParcel encodes
 * with writeTo and CREATOR decodes with readFrom, so changing a tag means changing both methods.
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

public class ExpressionEmoticonPackage extends JceStruct implements Cloneable, Parcelable {
    /**
     * String fields start as empty strings, but the full constructor can store null, and writeTo
     * then skips that field.
     */
    @Nullable
    public String sPackageId = "";//表情包ID
    @Nullable
    public String sName = "";//表情包名
    public int iType = 0;
    @Nullable
    public String sCoverUrl = "";//封面图url
    @Nullable
    public java.util.ArrayList<ExpressionEmoticon> vEmoticon = null;//表情
    @Nullable
    public java.util.ArrayList<UnavailEmoticon> vUnavailEmoticon = null;
    public int iIsLocked = 0;
    @Nullable
    public String sLockedMsg = "";
    @Nullable
    public java.util.ArrayList<String> vUnDisplayableId = null;//表情包内可不显示表情id列表

    public ExpressionEmoticonPackage() {
    }

    /**
     * Stores each argument as given, including null references and the caller's own list objects.
     */
    public ExpressionEmoticonPackage(String sPackageId, String sName, int iType, String sCoverUrl, java.util.ArrayList<ExpressionEmoticon> vEmoticon, java.util.ArrayList<UnavailEmoticon> vUnavailEmoticon, int iIsLocked, String sLockedMsg, java.util.ArrayList<String> vUnDisplayableId) {
        this.sPackageId = sPackageId;
        this.sName = sName;
        this.iType = iType;
        this.sCoverUrl = sCoverUrl;
        this.vEmoticon = vEmoticon;
        this.vUnavailEmoticon = vUnavailEmoticon;
        this.iIsLocked = iIsLocked;
        this.sLockedMsg = sLockedMsg;
        this.vUnDisplayableId = vUnDisplayableId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ExpressionEmoticonPackage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExpressionEmoticonPackage";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sPackageId, "sPackageId");
        _ds.display(sName, "sName");
        _ds.display(iType, "iType");
        _ds.display(sCoverUrl, "sCoverUrl");
        _ds.display(vEmoticon, "vEmoticon");
        _ds.display(vUnavailEmoticon, "vUnavailEmoticon");
        _ds.display(iIsLocked, "iIsLocked");
        _ds.display(sLockedMsg, "sLockedMsg");
        _ds.display(vUnDisplayableId, "vUnDisplayableId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ExpressionEmoticonPackage.class != o.getClass()) {
            return false;
        }
        ExpressionEmoticonPackage t = (ExpressionEmoticonPackage) o;
        return (
                JceUtil.equals(sPackageId, t.sPackageId) && JceUtil.equals(sName, t.sName) && JceUtil.equals(iType, t.iType) && JceUtil.equals(sCoverUrl, t.sCoverUrl) && JceUtil.equals(vEmoticon, t.vEmoticon) && JceUtil.equals(vUnavailEmoticon, t.vUnavailEmoticon) && JceUtil.equals(iIsLocked, t.iIsLocked) && JceUtil.equals(sLockedMsg, t.sLockedMsg) && JceUtil.equals(vUnDisplayableId, t.vUnDisplayableId));
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = {JceUtil.hashCode(sPackageId), JceUtil.hashCode(sName), JceUtil.hashCode(iType), JceUtil.hashCode(sCoverUrl), JceUtil.hashCode(vEmoticon), JceUtil.hashCode(vUnavailEmoticon), JceUtil.hashCode(iIsLocked), JceUtil.hashCode(sLockedMsg), JceUtil.hashCode(vUnDisplayableId)};
        int result = Arrays.hashCode(fieldHashes);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sPackageId = _is.readString(0, false);

        this.sName = _is.readString(1, false);

        this.iType = _is.read(this.iType, 2, false);

        this.sCoverUrl = _is.readString(3, false);

        // Each static cache list is built once with one placeholder element so the stream knows
        // which element type to decode; the caches are shared by every instance.
        if (cache_vEmoticon == null) {
            cache_vEmoticon = new java.util.ArrayList<>();
            ExpressionEmoticon expressionEmoticon = new ExpressionEmoticon();
            cache_vEmoticon.add(expressionEmoticon);
        }
        this.vEmoticon = _is.read(cache_vEmoticon, 4, false);

        if (cache_vUnavailEmoticon == null) {
            cache_vUnavailEmoticon = new java.util.ArrayList<>();
            UnavailEmoticon unavailEmoticon = new UnavailEmoticon();
            cache_vUnavailEmoticon.add(unavailEmoticon);
        }
        this.vUnavailEmoticon = _is.read(cache_vUnavailEmoticon, 5, false);

        this.iIsLocked = _is.read(this.iIsLocked, 6, false);

        this.sLockedMsg = _is.readString(7, false);

        // The placeholder here only marks the element type as String.
        if (cache_vUnDisplayableId == null) {
            cache_vUnDisplayableId = new java.util.ArrayList<>();
            String str = "";
            cache_vUnDisplayableId.add(str);
        }
        this.vUnDisplayableId = _is.read(cache_vUnDisplayableId, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sPackageId) {
            _os.write(this.sPackageId, 0);
        }
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        _os.write(this.iType, 2);
        if (null != this.sCoverUrl) {
            _os.write(this.sCoverUrl, 3);
        }
        if (null != this.vEmoticon) {
            _os.write(this.vEmoticon, 4);
        }
        if (null != this.vUnavailEmoticon) {
            _os.write(this.vUnavailEmoticon, 5);
        }
        _os.write(this.iIsLocked, 6);
        if (null != this.sLockedMsg) {
            _os.write(this.sLockedMsg, 7);
        }
        if (null != this.vUnDisplayableId) {
            _os.write(this.vUnDisplayableId, 8);
        }
    }

    public static java.util.ArrayList<ExpressionEmoticon> cache_vEmoticon;
    public static java.util.ArrayList<UnavailEmoticon> cache_vUnavailEmoticon;
    public static java.util.ArrayList<String> cache_vUnDisplayableId;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExpressionEmoticonPackage> CREATOR = new Creator<ExpressionEmoticonPackage>() {
        // Decodes the one byte array written by writeToParcel into a new package via readFrom, so
        // primitives absent from the bytes stay 0.
        public ExpressionEmoticonPackage createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ExpressionEmoticonPackage emoticonPackage = new ExpressionEmoticonPackage();
            emoticonPackage.readFrom(_is);
            return emoticonPackage;
        }

        public ExpressionEmoticonPackage[] newArray(int size) {
            return new ExpressionEmoticonPackage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

}
