/*
 * Declares the noble contract: reading and querying the current user's NobleInfo, classifying a
 * level plus an extra attribute as noble, high level or super god, and mapping them to colors,
 * resource ids, URLs and file paths. Animations, bitmaps and drawables are not returned directly;
 * load methods hand them to a callback when ready, and several have an exists check that takes the
 * same key. Many lookups take the pair (level, extraAttr), where extraAttr uses the constants
 * declared at the top.
 */
package com.duowan.kiwi.noble.api;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;

import com.duowan.HUYA.DIYMountsDescription;
import com.duowan.HUYA.NobleInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.noble.api.entity.ActivityEffectItem;
import com.duowan.kiwi.noble.api.entity.AnchorCertifyLabelPath;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public interface INobleInfo {
    int NO_EXTRA_ATTR = 0;// 没有额外属性
    int ATTR_SUPER_GOD = 66;// 超神

    /**
     * A level of 0 means no noble level; it shares the value 0 with NO_EXTRA_ATTR but applies to
     * the level argument, not the attribute.
     */
    int INVALID_NOBLE_LEVEL = 0;
    /**
     * 当前贵族级别
     */
    int getCurrentNobleLevel();

    int getNobleLevel();

    long getNobleValidDate();

    boolean currentIsNoble();

    /**
     * 判断当前登录用户是贵族用户
     * @return true 是贵族用户 false 不是贵族用户
     */
    boolean isCurrentUserNoble();

    boolean isCurrentUserSuperGod();

    /**
     * 判断某个贵族等级是否是贵族
     *
     * @return 如果是贵族返回true，否则false
     */
    boolean isNoble(int level);

    /**
     * 判断某个贵族等级是否是贵族
     *
     * @param nobleInfo NobleInfo
     * @return 如果是贵族返回true，否则false
     */
    boolean isNoble(NobleInfo nobleInfo);

    /**
     * 仔细看这个函数  调这个函数之前要手动防空
     */
    boolean isNobleJustUseInGetNobleInfo(NobleInfo nobleInfo);

    /**
     * Needs both values, since super god is carried by the attribute (for example ATTR_SUPER_GOD,
     * 66) alongside the level; NobelModuleHelper forwards its two arguments here unchanged.
     */
    boolean isSuperGod(int level, int extraAttr);

    boolean isHighLevelNoble(int level);

    /**
     * 获得当前贵族信息
     */
    NobleInfo getCurrentNobleInfo();

    /**
     * 查询贵族信息
     *
     * @param uid uid
     */
    void queryNobleInfo(long uid);

    /**
     * 获取贵族等级颜色
     *
     * @param level level
     * @return color
     */
    int getColorByNobleLevel(int level);


    /**
     * Like getWebpUrl below, this keys on the (nobleLevel, extraAttr) pair, so two users at the
     * same level can get different URLs when their attributes differ.
     */
    String getPromoteUrl(int nobleLevel, int extraAttr);

    String getWebpUrl(int nobleLevel, int extraAttr);

    /**
     * 得到贵族等级对应的弹幕圈背景资源ID
     *
     * @param level level
     */
    int getNobleBackgroundResId(int level, int extraAttr);

    String getNobleH5Url();

    /**
     * 得到贵族等级对应的气泡资源ID
     *
     * @param level level
     */
    int getNobleBubbleResId(int level, int extraAttr);

    /**
     * Same (level, extraAttr) key as getNobleBubbleResId, for the immersive variant of the bubble.
     */
    int getImmerseNobleBubbleResId(int level, int extraAttr);

    /**
     * 得到贵族等级对应的图标资源ID
     *
     * @param level level
     */
    int getNobleIconResId(int level, int extraAttr);

    /**
     * 拼接贵族页面地址
     */
    String buildNobleH5Url(String params);

    <V> void bindNobleInfo(V v, ViewBinder<V, NobleInfo> viewBinder);

    <V> void unBindNobleInfo(V v);

    void refreshUserCardMap();

    /**
     * Returns nothing; the AnimationDrawable arrives later through listener.onLoaded, so UI
     * updates that need it belong in the callback.
     */
    void loadBigBannerAnimation(int nobleLevel, int nobleAttr, LoadAnimationDrawableListener listener);

    /**
     * The pid here is the same key that getDIYMountsDescription takes.
     */
    void loadDIYPetMarqueeBg(int pid, int nobleLevel, int nobleAttr, LoadAnimationDrawableListener listener);

    void loadFlowingLightBg(int nobleLevel, int nobleAttr, LoadAnimationDrawableListener listener);

    void loadGuardMarqueeBg(int nobleLevel, LoadAnimationDrawableListener listener);

    void loadGuardMarqueePet(int nobleLevel, LoadAnimationDrawableListener listener);

    void loadNewGuardMarqueePet(String petDir, int nobleLevel, LoadAnimationDrawableListener listener);

    /**
     * Unlike most loaders, this takes the anchor's noble level as well as the sender's level and
     * attribute; loadNobleMarqueeBg below has the same parameters.
     */
    void loadNobleFlowBg(int nobleLevel, int nobleAttr, int anchorNobleLevel, LoadAnimationDrawableListener listener);

    void loadNobleMarqueeBg(int nobleLevel, int nobleAttr, int anchorNobleLevel, LoadAnimationDrawableListener listener);

    void loadNobleMarqueePet(int nobleLevel, int nobleAttr, LoadAnimationDrawableListener listener);

    void loadPetAnimation(int nobleLevel, int nobleAttr, LoadAnimationDrawableListener listener);

    void loadSuperFansAnimationDrawable(LoadAnimationDrawableListener listener);

    void loadFansDayAnimationDrawable(LoadAnimationDrawableListener listener);

    void loadWeekRankMarqueePet(int nobleLevel, LoadAnimationDrawableListener listener);

    void loadWeekRankMarqueeBg(int nobleLevel, LoadAnimationDrawableListener listener);

    /**
     * Uses a bitmap callback rather than LoadAnimationDrawableListener; isUserSpecialCardBgExist
     * takes the same url and can be checked first.
     */
    void loadUserSpecialCardBg(String url, int drawType, IResinfoModule.LoaderBitmapCallBack<Bitmap> autoLoaderResult);

    boolean isUserSpecialCardBgExist(String url);

    /**
     * VIP流光宠物目录
     * @param nobleLevel
     * @return
     */
    String getVipFlowPetDir(int nobleLevel);

    /**
     * 新的礼物效果资源路径
     * @param petDir
     * @param cImg
     * @return
     */
    String getNewGuardFlowPetDirTarget(String petDir, String cImg);

    /**
     * 新的礼物的mp4路径
     * @param petDir
     * @return
     */
    String getNewGuardFlowPetMP4Dir(String petDir);

    /**
     * 守护流光宠物目录
     * @param nobleLevel
     * @return
     */
    String getGuardFlowPetDir(int nobleLevel);

    /**
     * 周贡献榜流光宠物目录
     * @param nobleLevel
     * @param rank
     * @return
     */
    String getWeekRankFlowPetDir(int nobleLevel, int rank);

    /**
     * 应用内贵族等级
     * @param nobleInfo
     * @return
     */
    int getNobleLevelAttrTypeByNobleInfo(NobleInfo nobleInfo);

    DIYMountsDescription getDIYMountsDescription(int pid);

    String getDIYMountsDescriptionContent();


    /**
     * Takes a guard level, not a noble level.
     */
    int getMaxRenewMonth(int guardLevel);

    void getPet(int nobleLevel, int nobleAttr, @NotNull IResinfoModule.LoaderBitmapCallBack<Bitmap> callBack);

    /**
     * Callback for every load method that takes a listener; loadUserSpecialCardBg and getPet use a
     * bitmap callback instead.
     */
    interface LoadAnimationDrawableListener {
        void onLoaded(AnimationDrawable animationDrawable);
    }

    /**
     * 通过common根据uid获得一个资源id，但
     * 目前看起来只有assets和res之间的路径，没有给一个完整的url,这个url拼接独立模块做吧
     * @param uid
     * @return
     */
    String getResIdByUid(long uid);

    /**
     * Takes a resource id string, the same type getResIdByUid returns.
     */
    String getGuardResPath(String resId);

    /**
     * 掉超级vip获取入场资源
     * @return
     */
    String getSuperVipEnterAnimPath();

    /**
     * 检测超级vip入场资源是否存在
     * @return：true存在，false不存在
     */
    boolean isSuperVipResExist();


    /**
     * @param isLand  横屏
     * @param isVideo 视频
     * @param isMix   混流
     * @param animType    动画类型
     * @return file路径名
     */
    String getMultiscreenCrashAnimPath(boolean isLand, boolean isVideo, boolean isMix, int animType);

    /**
     * 检测崩屏素材是否存在
     * @return：true存在，false不存在
     */
    boolean isMultiscreenCrashAnimExist();

    /**
     * 虚拟房间开场mp4路径
     *
     * @return
     */
    String getVirtualRoomStartMp4Path();

    /**
     * 检测虚拟房间开场资源是否存在
     * @return：true存在，false不存在
     */
    boolean isVirtualRoomStartResExist();

    /**
     * Wraps the given barrage target in an observer whose payloads are ByteBuffer values.
     */
    IBarrageObserver<ByteBuffer> getBarrageObserverForSurfaceView(IBarrageForLiveRoom barrageForSurfaceView);

    boolean isSupportNoblePetAnimation();

    //用户卡是否存在对应的新背景图
    boolean userCardNobleBackgroundExists(int nobleLevel, int barrageType);

    /**
     * Both this and getUserCardNobleFrame key on (nobleLevel, barrageType), the same pair
     * userCardNobleBackgroundExists checks, and deliver through a listener that must not be null.
     */
    void getUserCardNobleBackground(int nobleLevel, int barrageType, @NotNull IImageLoaderStrategy.DrawableLoadListener loadListener);

    void getUserCardNobleFrame(int nobleLevel, int barrageType, @NotNull IImageLoaderStrategy.DrawableLoadListener loadListener);

    /**
     * Keyed by an int type; getActivityAnimPath takes the same type and returns a path string
     * instead of an item.
     */
    ActivityEffectItem getActivityAnimItem(int type);

    String getActivityAnimPath(int type);

    boolean isActivityAnimResDownloadSuccess();

    /**
     * Keyed by a String type, unlike the int-keyed activity lookups above.
     */
    AnchorCertifyLabelPath getAnchorCertifyLabelPath(String type);

}
