package app.core;

/**
 * DIY 坐骑变更（喜提、进阶、锻造、升级）：GameLiveModule 由 UserDIYMountsChanged 广播填充，
 * 跑马灯、公屏、弹幕和礼物特效读取。type 即变更类型，2（锻造）不带特效。
 */
public class DiyPetMountsInfo {
    public long uid;
    public int type;
    public int mountsId;
    public String mountsName;
    public String petName;
    /** 跑马灯文案, 及在其后接上名字的方式 (replaceType) 和幻宝名 */
    public String content;
    public int replaceType;
    public String treasureName;
    public String nickName;
    public String moduleName;
    public int count;
    public long score;
    public long scoreChanged;
    public String levelName;
    public boolean isEnabled;
    public String avatarUrl;
    public String url;
    public int diyMountsType;
    public int nobleLevel;
    public int nobleLevelAttr;
    public String effectPath;
}
