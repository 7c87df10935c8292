package app.core;

import android.view.View;

import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.MomentInfo;

import java.util.HashMap;

/**
 * Arguments of the immersive video page: the moment to start at and where it was opened from.
 * RouterHelper.toImmersePage puts each value into the page's intent; flags -1 means "no flags".
 */
public class ImmerseParam2 {
    private long currentId;
    private int currentIndex;
    private int gameId;
    private int fromType;
    private int videoTopicId;
    private int videoTopicSortMode;
    private MomentInfo momentInfo;
    private AdInfo adInfo;
    private int videoTabSelect;
    private boolean showTopic;
    private int entry;
    private long pid;
    private String source;
    private String newHotPresenter;
    private String searchKeyword;
    private String title;
    private String payUrl;
    private String subscribeTabId;
    private int flags = -1;
    private HashMap<String, String> extraInfo = new HashMap<>();
    private HashMap<String, String> extraReportInfo = new HashMap<>();
    private View animationView;

    public long getCurrentId() {
        return currentId;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getGameId() {
        return gameId;
    }

    public int getFromType() {
        return fromType;
    }

    public int getVideoTopicId() {
        return videoTopicId;
    }

    public int getVideoTopicSortMode() {
        return videoTopicSortMode;
    }

    public MomentInfo getMomentInfo() {
        return momentInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public int getVideoTabSelect() {
        return videoTabSelect;
    }

    public boolean isShowTopic() {
        return showTopic;
    }

    public int getEntry() {
        return entry;
    }

    public long getPid() {
        return pid;
    }

    public String getSource() {
        return source;
    }

    public String getNewHotPresenter() {
        return newHotPresenter;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public String getTitle() {
        return title;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getSubscribeTabId() {
        return subscribeTabId;
    }

    public int getFlags() {
        return flags;
    }

    public HashMap<String, String> getExtraInfo() {
        return extraInfo;
    }

    public HashMap<String, String> getExtraReportInfo() {
        return extraReportInfo;
    }

    public View getAnimationView() {
        return animationView;
    }

    public static class Builder {
        private final ImmerseParam2 param = new ImmerseParam2();

        public Builder setCurrentId(long currentId) {
            param.currentId = currentId;
            return this;
        }

        public Builder setCurrentIndex(int currentIndex) {
            param.currentIndex = currentIndex;
            return this;
        }

        public Builder setMomentInfo(MomentInfo momentInfo) {
            param.momentInfo = momentInfo;
            return this;
        }

        public Builder setGameId(int gameId) {
            param.gameId = gameId;
            return this;
        }

        public Builder setFromType(int fromType) {
            param.fromType = fromType;
            return this;
        }

        public Builder setVideoTopicId(int videoTopicId) {
            param.videoTopicId = videoTopicId;
            return this;
        }

        public Builder setVideoTopicSortType(int videoTopicSortType) {
            param.videoTopicSortMode = videoTopicSortType;
            return this;
        }

        public Builder setIEntry(int entry) {
            param.entry = entry;
            return this;
        }

        public Builder setPid(long pid) {
            param.pid = pid;
            return this;
        }

        public Builder setTitle(String title) {
            param.title = title;
            return this;
        }

        /**
         * An extra the page reads by key, passed in the extra info map.
         */
        public Builder putExtra(String key, String value) {
            param.extraInfo.put(key, value);
            return this;
        }

        public ImmerseParam2 build() {
            return param;
        }
    }
}
