/*
 * Holds share options as public fields, set either directly or through the nested Builder.
 */
package app.core;

import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.config.ShareBoardTheme;

import java.util.List;

/**
 * 分享配置类.
 */

public class ShareConfig2 {

    public List<KiwiShareType> platforms;
    public KiwiShareType platform;
    public ShareBoardTheme theme;
    public long duration;
    public int flags;
    public boolean forceShow = false;

    /**
     * A config made directly starts with a null theme, unlike one from Builder.
     */
    public ShareConfig2() {
    }

    public static class Builder {

        public KiwiShareType platform;
        /**
         * Builder defaults to THEME_DEFAULT, so built configs have a theme unless theme(null) is
         * called.
         */
        public ShareBoardTheme theme = ShareBoardTheme.THEME_DEFAULT;
        public long duration;
        public int flags;
        public boolean forceShow = false;
        public List<KiwiShareType> platforms;

        public Builder() {
        }

        public Builder platform(KiwiShareType platform) {
            this.platform = platform;
            return this;
        }

        public Builder setPlatforms(List<KiwiShareType> plats) {
            this.platforms = plats;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder theme(ShareBoardTheme theme) {
            this.theme = theme;
            return this;
        }

        public Builder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder forceShow(boolean forceShow) {
            this.forceShow = forceShow;
            return this;
        }

        /**
         * Each field is copied by assignment, so the platforms list object is shared with the
         * builder rather than duplicated; calling build twice gives two configs that share that
         * list.
         */
        public ShareConfig2 build() {
            ShareConfig2 config = new ShareConfig2();
            config.platforms = platforms;
            config.platform = platform;
            config.theme = theme;
            config.duration = duration;
            config.forceShow = forceShow;
            config.flags = flags;
            return config;
        }
    }

}
