/*
 * Holds one heartbeat report as a JCE struct with 30 tagged fields: a required struct at tag 1,
 * then strings, ints, a long at tag 23 and an optional struct at tag 28. writeTo and readFrom use
 * the same tag numbers in ascending order, and both Parcel paths go through them. writeToParcel
 * encodes the struct into a byte array, and CREATOR decodes that array into a fresh instance. The
 * static cache fields hold shared decode templates that readFrom builds on first use. equals,
 * hashCode and display each cover all 30 fields.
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

/**
 * Extends JceStruct for tagged encoding and implements Parcelable by wrapping that encoding, so
 * the Parcel form is exactly the JCE byte form.
 */
@SuppressWarnings({"unused", "ConstantConditions"})

//用户心跳包
public class HeartBeatItem extends JceStruct implements Cloneable,Parcelable {


    public static int cache_anchorType;
    // Static decode template for tag 1, created by the first readFrom call and reused by every
    // later call across all instances.
    public static BaseItem cache_baseItem;
    public static int cache_encodeType;
    public static int cache_hbType;
    // Static decode template for tag 28, created lazily in the same way as the tag 1 template.
    public static LiveOptionItem cache_liveOpt;
    public static int cache_termType;

    //基础信息
    @Nullable
    public BaseItem baseItem = null;
    //windowOs版本
    @Nullable
    public String windowOsVer = "";
    //windowOs端上报浏览器
    @Nullable
    public String brower = "";
    //windowOs端上报浏览器版本
    @Nullable
    public String browerVer = "";
    //windowOs端上报的显卡型号
    @Nullable
    public String videoCard = "";
    //windowOs端上报的CPU型号
    @Nullable
    public String cpu = "";
    //windowOs端上报的内存名称
    @Nullable
    public String memoryName = "";
    //windowOs端上报的内存大小
    public int memorySize = 0;
    //上报信息的版本
    @Nullable
    public String version = "";
    //下载速率
    public int downSpeed = 0;
    //终端类型
    public int termType = 0;
    //模版版本
    @Nullable
    public String templateVer = "";
    //YY版本
    @Nullable
    public String yyVer = "";
    //游戏直播版本
    @Nullable
    public String gameLiveLanchVer = "";
    //虎牙助手版本
    @Nullable
    public String hyAssiantVer = "";
    //上传速率
    public int upSpeed = 0;
    //主播类型
    public int anchorType = 0;
    //心跳包发送类型
    public int hbType = 0;
    //桌面码率
    public int CodeRate = 0;
    //桌面帧率
    public int FrameRate = 0;
    //桌面分辨率
    @Nullable
    public String Resolution = "";
    //桌面转码标识
    public int TranscodeFlag = 0;
    //uid
    public long puid = 0;
    //桌面属性CPU
    public int PropCpu = 0;
    //桌面 rtmp丢帧率
    public int rtmpLostFrameRate = 0;
    //桌面 rtmp拥塞次数
    public int rtmpCongestionCnt = 0;
    //DX版本
    public int dxVer = 0;
    //直播设置信息
    @Nullable
    public LiveOptionItem liveOpt = null;
    //视频编码格式
    public int encodeType = 0;
    //硬解开关
    public int hardDecodeFlag = 0;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    // Leaves the field initialisers in place: empty strings, zero numbers and null for both struct
    // fields. CREATOR relies on this before readFrom fills the fields.
    public HeartBeatItem() {
    }

    // Parameters follow tag order 1 to 30 and are stored as given, so null strings or a null
    // liveOpt are accepted here and later left out by writeTo.
    public HeartBeatItem(BaseItem baseItem, String windowOsVer, String brower, String browerVer, String videoCard,
                         String cpu, String memoryName, int memorySize, String version, int downSpeed,
                         int termType, String templateVer, String yyVer, String gameLiveLanchVer,
                         String hyAssiantVer, int upSpeed, int anchorType, int hbType, int CodeRate,
                         int FrameRate, String Resolution, int TranscodeFlag, long puid, int PropCpu,
                         int rtmpLostFrameRate, int rtmpCongestionCnt, int dxVer, LiveOptionItem liveOpt, int encodeType, int hardDecodeFlag) {
        this.baseItem = baseItem;
        this.windowOsVer = windowOsVer;
        this.brower = brower;
        this.browerVer = browerVer;
        this.videoCard = videoCard;
        this.cpu = cpu;
        this.memoryName = memoryName;
        this.memorySize = memorySize;
        this.version = version;
        this.downSpeed = downSpeed;
        this.termType = termType;
        this.templateVer = templateVer;
        this.yyVer = yyVer;
        this.gameLiveLanchVer = gameLiveLanchVer;
        this.hyAssiantVer = hyAssiantVer;
        this.upSpeed = upSpeed;
        this.anchorType = anchorType;
        this.hbType = hbType;
        this.CodeRate = CodeRate;
        this.FrameRate = FrameRate;
        this.Resolution = Resolution;
        this.TranscodeFlag = TranscodeFlag;
        this.puid = puid;
        this.PropCpu = PropCpu;
        this.rtmpLostFrameRate = rtmpLostFrameRate;
        this.rtmpCongestionCnt = rtmpCongestionCnt;
        this.dxVer = dxVer;
        this.liveOpt = liveOpt;
        this.encodeType = encodeType;
        this.hardDecodeFlag = hardDecodeFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<HeartBeatItem> CREATOR = new Creator<HeartBeatItem>() {
        // Reverses writeToParcel: it wraps the byte array in a JceInputStream and lets readFrom
        // fill a default-constructed instance, so tag 1 must be present in the bytes.
        public HeartBeatItem createFromParcel(Parcel source) {
            byte[] lRemote = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(lRemote);
            HeartBeatItem obj = new HeartBeatItem();
            obj.readFrom(jis);
            return obj;
        }

        // Array slots start out null, as Parcelable.Creator expects.
        public HeartBeatItem[] newArray(int size) {
            return new HeartBeatItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder display, int level) {
        JceDisplayer disPlayer = new JceDisplayer(display, level);
        disPlayer.display(this.baseItem, "baseItem");
        disPlayer.display(this.windowOsVer, "windowOsVer");
        disPlayer.display(this.brower, "brower");
        disPlayer.display(this.browerVer, "browerVer");
        disPlayer.display(this.videoCard, "videoCard");
        disPlayer.display(this.cpu, "cpu");
        disPlayer.display(this.memoryName, "memoryName");
        disPlayer.display(this.memorySize, "memorySize");
        disPlayer.display(this.version, "version");
        disPlayer.display(this.downSpeed, "downSpeed");
        disPlayer.display(this.termType, "termType");
        disPlayer.display(this.templateVer, "templateVer");
        disPlayer.display(this.yyVer, "yyVer");
        disPlayer.display(this.gameLiveLanchVer, "gameLiveLanchVer");
        disPlayer.display(this.hyAssiantVer, "hyAssiantVer");
        disPlayer.display(this.upSpeed, "upSpeed");
        disPlayer.display(this.anchorType, "anchorType");
        disPlayer.display(this.hbType, "hbType");
        disPlayer.display(this.CodeRate, "CodeRate");
        disPlayer.display(this.FrameRate, "FrameRate");
        disPlayer.display(this.Resolution, "Resolution");
        disPlayer.display(this.TranscodeFlag, "TranscodeFlag");
        disPlayer.display(this.puid, "puid");
        disPlayer.display(this.PropCpu, "PropCpu");
        disPlayer.display(this.rtmpLostFrameRate, "rtmpLostFrameRate");
        disPlayer.display(this.rtmpCongestionCnt, "rtmpCongestionCnt");
        disPlayer.display(this.dxVer, "dxVer");
        disPlayer.display(this.liveOpt, "liveOpt");
        disPlayer.display(this.encodeType, "encodeType");
        disPlayer.display(this.hardDecodeFlag, "hardDecodeFlag");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || HeartBeatItem.class != o.getClass()) return false;
        HeartBeatItem that = (HeartBeatItem) o;
        return JceUtil.equals(this.baseItem, that.baseItem) && JceUtil.equals(this.windowOsVer, that.windowOsVer) && JceUtil.equals(this.brower, that.brower) && JceUtil.equals(this.browerVer, that.browerVer) && JceUtil.equals(this.videoCard, that.videoCard) && JceUtil.equals(this.cpu, that.cpu) && JceUtil.equals(this.memoryName, that.memoryName) && JceUtil.equals(this.memorySize, that.memorySize) && JceUtil.equals(this.version, that.version) && JceUtil.equals(this.downSpeed, that.downSpeed) && JceUtil.equals(this.termType, that.termType) && JceUtil.equals(this.templateVer, that.templateVer) && JceUtil.equals(this.yyVer, that.yyVer) && JceUtil.equals(this.gameLiveLanchVer, that.gameLiveLanchVer) && JceUtil.equals(this.hyAssiantVer, that.hyAssiantVer) && JceUtil.equals(this.upSpeed, that.upSpeed) && JceUtil.equals(this.anchorType, that.anchorType) && JceUtil.equals(this.hbType, that.hbType) && JceUtil.equals(this.CodeRate, that.CodeRate) && JceUtil.equals(this.FrameRate, that.FrameRate) && JceUtil.equals(this.Resolution, that.Resolution) && JceUtil.equals(this.TranscodeFlag, that.TranscodeFlag) && JceUtil.equals(this.puid, that.puid) && JceUtil.equals(this.PropCpu, that.PropCpu) && JceUtil.equals(this.rtmpLostFrameRate, that.rtmpLostFrameRate) && JceUtil.equals(this.rtmpCongestionCnt, that.rtmpCongestionCnt) && JceUtil.equals(this.dxVer, that.dxVer) && JceUtil.equals(this.liveOpt, that.liveOpt) && JceUtil.equals(this.encodeType, that.encodeType) && JceUtil.equals(this.hardDecodeFlag, that.hardDecodeFlag);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.baseItem), JceUtil.hashCode(this.windowOsVer), JceUtil.hashCode(this.brower), JceUtil.hashCode(this.browerVer), JceUtil.hashCode(this.videoCard), JceUtil.hashCode(this.cpu), JceUtil.hashCode(this.memoryName), JceUtil.hashCode(this.memorySize), JceUtil.hashCode(this.version), JceUtil.hashCode(this.downSpeed), JceUtil.hashCode(this.termType), JceUtil.hashCode(this.templateVer), JceUtil.hashCode(this.yyVer), JceUtil.hashCode(this.gameLiveLanchVer), JceUtil.hashCode(this.hyAssiantVer), JceUtil.hashCode(this.upSpeed), JceUtil.hashCode(this.anchorType), JceUtil.hashCode(this.hbType), JceUtil.hashCode(this.CodeRate), JceUtil.hashCode(this.FrameRate), JceUtil.hashCode(this.Resolution), JceUtil.hashCode(this.TranscodeFlag), JceUtil.hashCode(this.puid), JceUtil.hashCode(this.PropCpu), JceUtil.hashCode(this.rtmpLostFrameRate), JceUtil.hashCode(this.rtmpCongestionCnt), JceUtil.hashCode(this.dxVer), JceUtil.hashCode(this.liveOpt), JceUtil.hashCode(this.encodeType), JceUtil.hashCode(this.hardDecodeFlag)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The template is built only once and shared, so decoding many heartbeats does not
        // allocate a new BaseItem template each time.
        if (cache_baseItem == null) {
            cache_baseItem = new BaseItem();
        }
        baseItem = stream.read(cache_baseItem, 1, true);
        windowOsVer = stream.readString(2, false);
        brower = stream.readString(3, false);
        browerVer = stream.readString(4, false);
        videoCard = stream.readString(5, false);
        cpu = stream.readString(6, false);
        memoryName = stream.readString(7, false);
        memorySize = stream.read(this.memorySize, 8, false);
        version = stream.readString(9, false);
        downSpeed = stream.read(this.downSpeed, 10, false);
        termType = stream.read(this.termType, 11, false);
        templateVer = stream.readString(12, false);
        yyVer = stream.readString(13, false);
        gameLiveLanchVer = stream.readString(14, false);
        hyAssiantVer = stream.readString(15, false);
        upSpeed = stream.read(this.upSpeed, 16, false);
        anchorType = stream.read(this.anchorType, 17, false);
        hbType = stream.read(this.hbType, 18, false);
        CodeRate = stream.read(this.CodeRate, 19, false);
        FrameRate = stream.read(this.FrameRate, 20, false);
        Resolution = stream.readString(21, false);
        TranscodeFlag = stream.read(this.TranscodeFlag, 22, false);
        puid = stream.read(this.puid, 23, false);
        PropCpu = stream.read(this.PropCpu, 24, false);
        rtmpLostFrameRate = stream.read(this.rtmpLostFrameRate, 25, false);
        rtmpCongestionCnt = stream.read(this.rtmpCongestionCnt, 26, false);
        dxVer = stream.read(this.dxVer, 27, false);
        // Built just before tag 28 is decoded; unlike baseItem, liveOpt is read with the required
        // flag cleared.
        if (cache_liveOpt == null) {
            cache_liveOpt = new LiveOptionItem();
        }
        liveOpt = stream.read(cache_liveOpt, 28, false);
        encodeType = stream.read(this.encodeType, 29, false);
        hardDecodeFlag = stream.read(this.hardDecodeFlag, 30, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.baseItem, 1);
        if (this.windowOsVer != null) {
            stream.write(this.windowOsVer, 2);
        }
        if (this.brower != null) {
            stream.write(this.brower, 3);
        }
        if (this.browerVer != null) {
            stream.write(this.browerVer, 4);
        }
        if (this.videoCard != null) {
            stream.write(this.videoCard, 5);
        }
        if (this.cpu != null) {
            stream.write(this.cpu, 6);
        }
        if (this.memoryName != null) {
            stream.write(this.memoryName, 7);
        }
        stream.write(this.memorySize, 8);
        if (this.version != null) {
            stream.write(this.version, 9);
        }
        stream.write(this.downSpeed, 10);
        stream.write(this.termType, 11);
        if (this.templateVer != null) {
            stream.write(this.templateVer, 12);
        }
        if (this.yyVer != null) {
            stream.write(this.yyVer, 13);
        }
        if (this.gameLiveLanchVer != null) {
            stream.write(this.gameLiveLanchVer, 14);
        }
        if (this.hyAssiantVer != null) {
            stream.write(this.hyAssiantVer, 15);
        }
        stream.write(this.upSpeed, 16);
        stream.write(this.anchorType, 17);
        stream.write(this.hbType, 18);
        stream.write(this.CodeRate, 19);
        stream.write(this.FrameRate, 20);
        if (this.Resolution != null) {
            stream.write(this.Resolution, 21);
        }
        stream.write(this.TranscodeFlag, 22);
        stream.write(this.puid, 23);
        stream.write(this.PropCpu, 24);
        stream.write(this.rtmpLostFrameRate, 25);
        stream.write(this.rtmpCongestionCnt, 26);
        stream.write(this.dxVer, 27);
        // liveOpt is optional on both sides: it is skipped here when null and read with required
        // false at tag 28.
        if (this.liveOpt != null) {
            stream.write(this.liveOpt, 28);
        }
        stream.write(this.encodeType, 29);
        stream.write(this.hardDecodeFlag, 30);
    }


    // Gives the name without the com.duowan prefix; fullClassName returns the package-qualified
    // form.
    public String className() {
        return "HUYA.HeartBeatItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HeartBeatItem";
    }
}
