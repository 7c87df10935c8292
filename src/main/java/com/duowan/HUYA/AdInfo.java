/*
 * Holds an ad description record of strings, ints, longs, a nested Element, a string-to-string map
 * and a raw byte array, and converts it to and from the JCE tagged binary format. Tags run from 0
 * to 34 with gaps at 21, 22, 28 and 31 to 33. These gaps must stay unused unless readFrom and
 * writeTo both change. readFrom decodes the nested and collection fields against static prototype
 * objects (cache_element, cache_extra, cache_adExtCommonInfo). These are created on the first read
 * and shared by every instance afterwards. The Parcelable methods carry the same JCE bytes through
 * a Parcel. equals, hashCode and display all cover the full field list in one order.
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
import java.util.HashMap;
import java.util.Map;

public class AdInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String id = "";
    @Nullable
    public String sdkConf = "";
    @Nullable
    public String imageUrl = "";
    @Nullable
    public String iconUrl = "";
    @Nullable
    public String title = "";
    @Nullable
    public String description = "";
    @Nullable
    public String traceid = "";
    public int templateId = 0;
    @Nullable
    public String videoUrl = "";
    public int videoDuration = 0;
    @Nullable
    public String brand = "";
    @Nullable
    public String actionTxt = "";
    @Nullable
    public String viewUrl = "";
    public int closeSec = 0;
    public int showSec = 0;
    public int pluginLocate = 0;
    public int pluginWidth = 0;
    public int pluginHeight = 0;
    /**
     * Nested struct at tag 18. Unlike the strings it starts as null, so a default instance writes
     * no tag 18.
     */
    @Nullable
    public Element element = null;
    public long ideaId = 0L;
    public long unitId = 0L;
    /**
     * Map at tag 23, null by default, so writeTo omits it until it is set or read.
     */
    @Nullable
    public Map<String, String> extra = null;
    @Nullable
    public String transferVideoUrl = "";
    @Nullable
    public String firstFrameUrl = "";
    @Nullable
    public String coverVideoUrl = "";
    @Nullable
    public String coverVideoFirstFrameUrl = "";
    public long videoVid = 0L;
    @Nullable
    public String tags = "";
    /**
     * Opaque byte payload at tag 34, null by default and written only when non-null.
     */
    @Nullable
    public byte[] adExtCommonInfo = null;
    public AdInfo() {
    }

    @Override
    public Object clone() {
        // Returns null if super.clone() throws CloneNotSupportedException. If super.clone() is the
        // Object field-by-field copy, element, extra and adExtCommonInfo are shared with the
        // original, not duplicated.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public AdInfo(String id, String sdkConf, String imageUrl, String iconUrl, String title, String description,
                  String traceid, int templateId, String videoUrl, int videoDuration, String brand, String actionTxt,
                  String viewUrl, int closeSec, int showSec, int pluginLocate, int pluginWidth, int pluginHeight,
                  Element element, long ideaId, long unitId, Map<String, String> extra, String transferVideoUrl,
                  String firstFrameUrl, String coverVideoUrl, String coverVideoFirstFrameUrl, long videoVid,
                  String tags, byte[] adExtCommonInfo) {
        // Every argument is stored by reference. The map and byte array passed in are kept as the
        // caller's own objects, so later changes by the caller show through this instance.
        this.id = id;
        this.sdkConf = sdkConf;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.title = title;
        this.description = description;
        this.traceid = traceid;
        this.templateId = templateId;
        this.videoUrl = videoUrl;
        this.videoDuration = videoDuration;
        this.brand = brand;
        this.actionTxt = actionTxt;
        this.viewUrl = viewUrl;
        this.closeSec = closeSec;
        this.showSec = showSec;
        this.pluginLocate = pluginLocate;
        this.pluginWidth = pluginWidth;
        this.pluginHeight = pluginHeight;
        this.element = element;
        this.ideaId = ideaId;
        this.unitId = unitId;
        this.extra = extra;
        this.transferVideoUrl = transferVideoUrl;
        this.firstFrameUrl = firstFrameUrl;
        this.coverVideoUrl = coverVideoUrl;
        this.coverVideoFirstFrameUrl = coverVideoFirstFrameUrl;
        this.videoVid = videoVid;
        this.tags = tags;
        this.adExtCommonInfo = adExtCommonInfo;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the fields in declaration order. The nested element, extra map and byte array are
        // handed to JceDisplayer like the scalar fields.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(sdkConf, "sdkConf");
        _ds.display(imageUrl, "imageUrl");
        _ds.display(iconUrl, "iconUrl");
        _ds.display(title, "title");
        _ds.display(description, "description");
        _ds.display(traceid, "traceid");
        _ds.display(templateId, "templateId");
        _ds.display(videoUrl, "videoUrl");
        _ds.display(videoDuration, "videoDuration");
        _ds.display(brand, "brand");
        _ds.display(actionTxt, "actionTxt");
        _ds.display(viewUrl, "viewUrl");
        _ds.display(closeSec, "closeSec");
        _ds.display(showSec, "showSec");
        _ds.display(pluginLocate, "pluginLocate");
        _ds.display(pluginWidth, "pluginWidth");
        _ds.display(pluginHeight, "pluginHeight");
        _ds.display(element, "element");
        _ds.display(ideaId, "ideaId");
        _ds.display(unitId, "unitId");
        _ds.display(extra, "extra");
        _ds.display(transferVideoUrl, "transferVideoUrl");
        _ds.display(firstFrameUrl, "firstFrameUrl");
        _ds.display(coverVideoUrl, "coverVideoUrl");
        _ds.display(coverVideoFirstFrameUrl, "coverVideoFirstFrameUrl");
        _ds.display(videoVid, "videoVid");
        _ds.display(tags, "tags");
        _ds.display(adExtCommonInfo, "adExtCommonInfo");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {return true;}
        if (_o == null) {return false;}
        if (AdInfo.class != _o.getClass()) {return false;}

        AdInfo o = (AdInfo) _o;

        // Compares all 29 fields through JceUtil.equals. The comparison stops at the first
        // mismatch, and subclasses never match because of the exact class check.
        return (JceUtil.equals(id, o.id))
               && (JceUtil.equals(sdkConf, o.sdkConf))
               && (JceUtil.equals(imageUrl, o.imageUrl))
               && (JceUtil.equals(iconUrl, o.iconUrl))
               && (JceUtil.equals(title, o.title))
               && (JceUtil.equals(description, o.description))
               && (JceUtil.equals(traceid, o.traceid))
               && (JceUtil.equals(templateId, o.templateId))
               && (JceUtil.equals(videoUrl, o.videoUrl))
               && (JceUtil.equals(videoDuration, o.videoDuration))
               && (JceUtil.equals(brand, o.brand))
               && (JceUtil.equals(actionTxt, o.actionTxt))
               && (JceUtil.equals(viewUrl, o.viewUrl))
               && (JceUtil.equals(closeSec, o.closeSec))
               && (JceUtil.equals(showSec, o.showSec))
               && (JceUtil.equals(pluginLocate, o.pluginLocate))
               && (JceUtil.equals(pluginWidth, o.pluginWidth))
               && (JceUtil.equals(pluginHeight, o.pluginHeight))
               && (JceUtil.equals(element, o.element))
               && (JceUtil.equals(ideaId, o.ideaId))
               && (JceUtil.equals(unitId, o.unitId))
               && (JceUtil.equals(extra, o.extra))
               && (JceUtil.equals(transferVideoUrl, o.transferVideoUrl))
               && (JceUtil.equals(firstFrameUrl, o.firstFrameUrl))
               && (JceUtil.equals(coverVideoUrl, o.coverVideoUrl))
               && (JceUtil.equals(coverVideoFirstFrameUrl, o.coverVideoFirstFrameUrl))
               && (JceUtil.equals(videoVid, o.videoVid))
               && (JceUtil.equals(tags, o.tags))
               && (JceUtil.equals(adExtCommonInfo, o.adExtCommonInfo));
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes of the same 29 fields that equals checks, in the same
        // order, which keeps hashCode consistent with equals.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(id),
            JceUtil.hashCode(sdkConf),
            JceUtil.hashCode(imageUrl),
            JceUtil.hashCode(iconUrl),
            JceUtil.hashCode(title),
            JceUtil.hashCode(description),
            JceUtil.hashCode(traceid),
            JceUtil.hashCode(templateId),
            JceUtil.hashCode(videoUrl),
            JceUtil.hashCode(videoDuration),
            JceUtil.hashCode(brand),
            JceUtil.hashCode(actionTxt),
            JceUtil.hashCode(viewUrl),
            JceUtil.hashCode(closeSec),
            JceUtil.hashCode(showSec),
            JceUtil.hashCode(pluginLocate),
            JceUtil.hashCode(pluginWidth),
            JceUtil.hashCode(pluginHeight),
            JceUtil.hashCode(element),
            JceUtil.hashCode(ideaId),
            JceUtil.hashCode(unitId),
            JceUtil.hashCode(extra),
            JceUtil.hashCode(transferVideoUrl),
            JceUtil.hashCode(firstFrameUrl),
            JceUtil.hashCode(coverVideoUrl),
            JceUtil.hashCode(coverVideoFirstFrameUrl),
            JceUtil.hashCode(videoVid),
            JceUtil.hashCode(tags),
            JceUtil.hashCode(adExtCommonInfo)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);
        this.sdkConf = _is.readString(1, false);
        this.imageUrl = _is.readString(2, false);
        this.iconUrl = _is.readString(3, false);
        this.title = _is.readString(4, false);
        this.description = _is.readString(5, false);
        this.traceid = _is.readString(6, false);
        // Int and long fields pass their current value so the stream can fall back to it when the
        // tag is absent. On a fresh instance that value is 0.
        this.templateId = _is.read(this.templateId, 7, false);
        this.videoUrl = _is.readString(8, false);
        this.videoDuration = _is.read(this.videoDuration, 9, false);
        this.brand = _is.readString(10, false);
        this.actionTxt = _is.readString(11, false);
        this.viewUrl = _is.readString(12, false);
        this.closeSec = _is.read(this.closeSec, 13, false);
        this.showSec = _is.read(this.showSec, 14, false);
        this.pluginLocate = _is.read(this.pluginLocate, 15, false);
        this.pluginWidth = _is.read(this.pluginWidth, 16, false);
        this.pluginHeight = _is.read(this.pluginHeight, 17, false);
        // The static prototype is created once, on the first readFrom of any AdInfo, and reused
        // for every later read. It only tells the stream which struct type to decode at tag 18.
        if (cache_element == null) {
            cache_element = new Element();
        }
        this.element = _is.read(cache_element, 18, false);
        this.ideaId = _is.read(this.ideaId, 19, false);
        this.unitId = _is.read(this.unitId, 20, false);
        // The single empty-string entry gives the stream a sample key and value, from which it
        // takes String as the map's key and value types.
        if (cache_extra == null) {
            cache_extra = new HashMap<>();
            cache_extra.put("", "");
        }
        // Tag 23 follows tag 20 directly. Tags 21 and 22 are neither read nor written.
        this.extra = _is.read(cache_extra, 23, false);
        this.transferVideoUrl = _is.readString(24, false);
        this.firstFrameUrl = _is.readString(25, false);
        this.coverVideoUrl = _is.readString(26, false);
        this.coverVideoFirstFrameUrl = _is.readString(27, false);
        // videoVid uses tag 29, and tag 28 is skipped in both directions.
        this.videoVid = _is.read(this.videoVid, 29, false);
        this.tags = _is.readString(30, false);
        // A one-element array marks tag 34 as a byte array. Its single zero byte only serves as
        // the type sample.
        if (cache_adExtCommonInfo == null) {
            cache_adExtCommonInfo = new byte[1];
            cache_adExtCommonInfo[0] = 0;
        }
        // Tags 31 to 33 are skipped before this last field.
        this.adExtCommonInfo = _is.read(cache_adExtCommonInfo, 34, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each nullable field is guarded, so null values leave their tag out of the output. A
        // default instance still writes all fields that start as empty strings.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        if (this.sdkConf != null) {
            _os.write(this.sdkConf, 1);
        }
        if (this.imageUrl != null) {
            _os.write(this.imageUrl, 2);
        }
        if (this.iconUrl != null) {
            _os.write(this.iconUrl, 3);
        }
        if (this.title != null) {
            _os.write(this.title, 4);
        }
        if (this.description != null) {
            _os.write(this.description, 5);
        }
        if (this.traceid != null) {
            _os.write(this.traceid, 6);
        }
        // Primitive fields have no null state and are written unconditionally, including zeros. A
        // default instance therefore emits tags 7, 9, 13 to 17, 19, 20 and 29.
        _os.write(this.templateId, 7);
        if (this.videoUrl != null) {
            _os.write(this.videoUrl, 8);
        }
        _os.write(this.videoDuration, 9);
        if (this.brand != null) {
            _os.write(this.brand, 10);
        }
        if (this.actionTxt != null) {
            _os.write(this.actionTxt, 11);
        }
        if (this.viewUrl != null) {
            _os.write(this.viewUrl, 12);
        }
        _os.write(this.closeSec, 13);
        _os.write(this.showSec, 14);
        _os.write(this.pluginLocate, 15);
        _os.write(this.pluginWidth, 16);
        _os.write(this.pluginHeight, 17);
        // Element and the map are written only when present. A freshly constructed AdInfo carries
        // neither tag 18 nor tag 23.
        if (this.element != null) {
            _os.write(this.element, 18);
        }
        _os.write(this.ideaId, 19);
        _os.write(this.unitId, 20);
        if (this.extra != null) {
            _os.write(this.extra, 23);
        }
        if (this.transferVideoUrl != null) {
            _os.write(this.transferVideoUrl, 24);
        }
        if (this.firstFrameUrl != null) {
            _os.write(this.firstFrameUrl, 25);
        }
        if (this.coverVideoUrl != null) {
            _os.write(this.coverVideoUrl, 26);
        }
        if (this.coverVideoFirstFrameUrl != null) {
            _os.write(this.coverVideoFirstFrameUrl, 27);
        }
        _os.write(this.videoVid, 29);
        if (this.tags != null) {
            _os.write(this.tags, 30);
        }
        if (this.adExtCommonInfo != null) {
            _os.write(this.adExtCommonInfo, 34);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcels carry the JCE encoding as one byte array, so Parcel order equals JCE tag order.
        // flags has no effect.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AdInfo> CREATOR = new Parcelable.Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Wraps the parcel's byte array and decodes it with readFrom into a new default
            // instance. Decoding also initialises the static prototypes if no AdInfo has been read
            // yet.
            _is.warp(_data);
            AdInfo _jce = new AdInfo();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };

    /**
     * Shared prototype for tag 18. It is static, so it lives for the whole class, not per
     * instance.
     */
    public static Element cache_element;

    /**
     * Shared prototype for tag 23, holding one empty-string entry once readFrom has run.
     */
    public static Map<String, String> cache_extra;

    /**
     * Shared one-byte prototype for tag 34.
     */
    public static byte[] cache_adExtCommonInfo;

    public String className() {
        // Short type name including the HUYA module prefix. fullClassName below adds the Java
        // package.
        return "HUYA.AdInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AdInfo";
    }
}
