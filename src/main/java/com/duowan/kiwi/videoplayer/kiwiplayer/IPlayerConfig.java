/*
 * Describes how a player should be set up. PlayerConfigBuilder collects options in public fields
 * and chained setters, and build() copies them into a new PlayerConfig; the builder's decodeType
 * becomes the config's playerType. CacheScene groups cache type, buffer size and cache level,
 * which default to UNSET_VALUE, 0 and 0. A built PlayerConfig stays mutable through its own
 * setters, but its cacheScene reference is final.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import androidx.annotation.NonNull;

import com.dallevex.hyrender.api.HYMVideoLayout;

import app.core.ListSizeConfig;

/**
 * 播放器配置;
 * 通过 {@link PlayerConfigBuilder} 构建
 * {@link PlayerConfig} 实例
 */
public interface IPlayerConfig {

    /**
     * 缓存方式默认未设置值
     */
    public static final Integer UNSET_VALUE = -1;

    /**
     * 默认播放器类型
     */
    public static final Integer DEFAULT_PLAYER_TYPE = Integer.valueOf(801);


    public static class PlayerConfigBuilder {

        public boolean autoPlay;
        /**
         * Stays 0 unless setStreamMode is called, which only ever sets 1 or 2.
         */
        public int streamMode = 0;
        /**
         * Integer speed; build() widens it to the config's double, so 1 becomes 1.0.
         */
        public int speed = 1;
        public boolean mute;
        public boolean useHardware;
        public boolean seekable;
        public long position;
        /**
         * The default comes from ListSizeConfig.getSpanCount(), and build() passes this value to
         * PlayerConfig as playerType.
         */
        public int decodeType = ListSizeConfig.getSpanCount();
        public int priority;
        public boolean multiplexed = true;
        public HYMVideoLayout videoLayout;
        /**
         * Each builder starts with its own default CacheScene; build() passes that same object on
         * rather than a copy.
         */
        public CacheScene cacheScene = new CacheScene();

        /**
         * No chained setter exists for sourceUrl, videoLayout or speed; callers assign these
         * fields directly before build().
         */
        public String sourceUrl;

        public PlayerConfig build() {
            // Argument order must match the PlayerConfig constructor: decodeType sits in the
            // playerType slot, e.g. decodeType 3 yields getPlayerType() 3.
            return new PlayerConfig(autoPlay,
                    videoLayout,
                    streamMode,
                    mute,
                    speed,
                    useHardware,
                    seekable,
                    position,
                    decodeType,
                    priority,
                    multiplexed,
                    cacheScene,
                    sourceUrl
            );
        }

        /**
         * 设置播放器优先级
         *
         * @param priority
         * @return
         */
        public PlayerConfigBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public PlayerConfigBuilder setUseHardware(boolean useHardware) {
            this.useHardware = useHardware;
            return this;
        }

        /**
         * 设置码流模式
         *
         * @param isLocal -若是本地录播，设置为true，否则为false
         * @return
         */
        public PlayerConfigBuilder setStreamMode(boolean isLocal) {
            // For example, setStreamMode(false) stores 1, the network code described on
            // PlayerConfig.streamMode.
            this.streamMode = isLocal ? 2 : 1;
            return this;
        }


        /**
         * 设置复用模式
         *
         * @param multiplexed 是否复用
         * @return
         */
        public PlayerConfigBuilder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public PlayerConfigBuilder setMultiplexed(boolean multiplexed) {
            this.multiplexed = multiplexed;
            return this;
        }

        public PlayerConfigBuilder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }


        /**
         * 设置seek相关的配置
         *
         * @param seekable -是否可seek
         * @param position -初始化seek位置
         * @return
         */
        public PlayerConfigBuilder setSeekable(boolean seekable, long position) {
            // Both values are set together, so a position is kept even when seekable is false.
            this.seekable = seekable;
            this.position = position;
            return this;
        }


        /**
         * 设置解码类型
         *
         * @param decodeType 解码类型
         * @return
         */
        public PlayerConfigBuilder setDecodeType(int decodeType) {
            this.decodeType = decodeType;
            return this;
        }

        /**
         * 设置播放器缓存参数
         * <p>
         *
         * @param cacheScene 缓存场景
         *                   {@link CacheScene}
         * @return
         */
        public PlayerConfigBuilder setCacheScene(@NonNull CacheScene cacheScene) {
            // Replaces the default CacheScene; it must not be null, since
            // PlayerConfig.getCacheScene is declared to return a non-null value.
            this.cacheScene = cacheScene;
            return this;
        }
    }


    public static class PlayerConfig {

        /**
         * 是否可以seek -默认为false,不可seek;
         */
        public boolean seekable;

        /**
         * 是否复用播放器，默认为 true;
         */
        public boolean multiplexed = true;


        /**
         * 是否静音;
         */
        public boolean mute;


        /**
         * 是否自动播放;
         */
        public boolean autoPlay;


        /**
         * seek视频起始播放位置
         */
        public long position;


        /**
         * 码流模式
         * 2 为本地录播
         * 1 为网络录播
         */
        public int streamMode;


        /**
         * 是否硬解码
         */
        public boolean useHardware;


        /**
         * 播放速度, 默认 1.0
         */
        public double speed = 1.0;

        /**
         * 播放器类型
         */
        public int playerType;


        /**
         * 播放器优先级
         */
        public int priority;

        /**
         * 视频播放缓存控制参数
         */
        public final CacheScene cacheScene;

        /**
         * 播放视频源地址
         */
        public String sourceUrl;

        public HYMVideoLayout videoLayout;

        /**
         * Neither the constructor nor the builder sets this, so it stays 0 unless assigned
         * directly.
         */
        public int displayScreenStyle;

        /**
         * speed arrives as an int and is widened to double; the ninth argument fills playerType.
         */
        public PlayerConfig(boolean autoPlay,
                            HYMVideoLayout videoLayout ,
                            int streamMode ,
                            boolean mute,
                            int speed,
                            boolean useHardware,
                            boolean seekable,
                            long position,
                            int playerType,
                            int priority,
                            boolean multiplexed,
                            CacheScene cacheScene,
                            String sourceUrl) {
            this.autoPlay = autoPlay;
            this.videoLayout = videoLayout;
            this.streamMode = streamMode;
            this.mute = mute;
            this.speed = speed;
            this.useHardware = useHardware;
            this.seekable = seekable;
            this.position = position;
            this.playerType = playerType;
            this.priority = priority;
            this.multiplexed = multiplexed;
            this.cacheScene = cacheScene;
            this.sourceUrl = sourceUrl;
        }

        public HYMVideoLayout getVideoLayout() {
            return videoLayout;
        }

        public int getPriority() {
            return priority;
        }

        public long getPosition() {
            return position;
        }

        /**
         * Each cache getter has a fallback for a null cacheScene: level 0, type -1, buffer 0. With
         * a CacheScene present, its Integer values are unboxed, so none of them may be null.
         */
        public int getCacheLevel() {
            return cacheScene == null ? 0 : cacheScene.getCacheLevel();
        }

        public int getPlayerType() {
            return playerType;
        }

        public int getCacheType() {
            return cacheScene == null ? -1 : cacheScene.getType();
        }

        public int getBufferSize() {
            return cacheScene == null ? 0 : cacheScene.getBufferSize();
        }

        @NonNull
        public CacheScene getCacheScene() {
            return cacheScene;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public double getSpeed() {
            return speed;
        }

        public boolean isUseHardware() {
            return useHardware;
        }

        public int getStreamMode() {
            return streamMode;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public boolean isSeekable() {
            return seekable;
        }

        public boolean isMultiplexed() {
            return multiplexed;
        }

        public void setUseHardware(boolean useHardware) {
            this.useHardware = useHardware;
        }

        /**
         * 是否开启本播放器的播放耗时统计
         */
        public boolean statisticEnabled;

        /**
         * statisticEnabled is false until this setter is called; the constructor leaves it at its
         * default.
         */
        public void setStatisticEnabled(boolean statisticEnabled) {
            this.statisticEnabled = statisticEnabled;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public int getDisplayScreenStyle() {
            return displayScreenStyle;
        }

        /**
         * A layout handed in with the config is reused by the player instead of a new one.
         */
        public boolean isReuseLayout() {
            return videoLayout != null;
        }

        @Override
        public String toString() {
            // Prints only three fields, e.g. " mIsMultiplexed:true mMute:false mPlayerType:3".
            return " mIsMultiplexed:" + multiplexed + " mMute:" + mute + " mPlayerType:" + playerType;
        }


    }

    /**
     * 播放器缓存场景
     */
    public static class CacheScene {
        /**
         * The fields are final, so one CacheScene can be shared by several configs without its
         * values changing under them.
         */
        public final Integer type;//缓存方式
        public final Integer cacheLevel;//缓存级别
        public final Integer bufferSize;

        /**
         * Parameters come as type, bufferSize, cacheLevel, unlike the field order: new
         * CacheScene(1, 512, 2) gives bufferSize 512 and cacheLevel 2.
         */
        public CacheScene(Integer type, Integer bufferSize, Integer cacheLevel) {
            this.type = type;
            this.cacheLevel = cacheLevel;
            this.bufferSize = bufferSize;
        }

        public Integer getType() {
            return type;
        }

        public Integer getCacheLevel() {
            return cacheLevel;
        }

        public Integer getBufferSize() {
            return bufferSize;
        }

        public CacheScene() {
            // Defaults are type UNSET_VALUE (-1), bufferSize 0 and cacheLevel 0, the same values
            // PlayerConfig reports when cacheScene is null.
            this(UNSET_VALUE, 0, 0);
        }
    }


}
