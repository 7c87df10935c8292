package app.core;

/**
 * Where the homepage opens: tab, sub page, section and label to select, and the moment to insert.
 * -1 ("-1" for the label id, 0 for the insert ids) means "not set"; RouterHelper.homepage leaves
 * such values out of the intent.
 */
public class HomepageParams {
    public final boolean newTask;
    public final int pagerDefault;
    public final boolean toRecommend;
    public final int subPagerIndex;
    public final int selectGameId;
    public final int addGameId;
    public final int selectEntGameId;
    public final String selectGameLabelId;
    public final long insertMomId;
    public final long insertPid;
    public final boolean cardListScrollTop;
    public final long sid;
    public final long subSid;
    public final int selectLabelType;

    private HomepageParams(Builder b) {
        newTask = b.newTask;
        pagerDefault = b.pagerDefault;
        toRecommend = b.toRecommend;
        subPagerIndex = b.subPagerIndex;
        selectGameId = b.selectGameId;
        addGameId = b.addGameId;
        selectEntGameId = b.selectEntGameId;
        selectGameLabelId = b.selectGameLabelId;
        insertMomId = b.insertMomId;
        insertPid = b.insertPid;
        cardListScrollTop = b.cardListScrollTop;
        sid = b.sid;
        subSid = b.subSid;
        selectLabelType = b.selectLabelType;
    }

    @Override
    public String toString() {
        return "HomepageParams{pagerDefault=" + pagerDefault + ", toRecommend=" + toRecommend
                + ", subPagerIndex=" + subPagerIndex + ", selectGameId=" + selectGameId + ", addGameId=" + addGameId
                + ", selectEntGameId=" + selectEntGameId + ", selectGameLabelId=" + selectGameLabelId
                + ", insertMomId=" + insertMomId + ", cardListScrollTop=" + cardListScrollTop
                + ", selectLabelType=" + selectLabelType + '}';
    }

    public static class Builder {
        private boolean newTask;
        private int pagerDefault = -1;
        private boolean toRecommend;
        private int subPagerIndex = -1;
        private int selectGameId = -1;
        private int addGameId = -1;
        private int selectEntGameId = -1;
        private String selectGameLabelId = "-1";
        private long insertMomId;
        private long insertPid;
        private boolean cardListScrollTop;
        private long sid = -1L;
        private long subSid = -1L;
        private int selectLabelType = -1;

        /**
         * The homepage tab to open.
         */
        public Builder setPagerDefault(int pagerDefault) {
            this.pagerDefault = pagerDefault;
            return this;
        }

        public Builder setTabIndex(int tabIndex) {
            return setPagerDefault(tabIndex);
        }

        public Builder setToRecommend(boolean toRecommend) {
            this.toRecommend = toRecommend;
            return this;
        }

        public Builder setSubPageIndex(int subPageIndex) {
            this.subPagerIndex = subPageIndex;
            return this;
        }

        /**
         * A section already on the homepage, to select.
         */
        public Builder setSectionId(int sectionId) {
            this.selectGameId = sectionId;
            return this;
        }

        /**
         * A section not on the homepage, to add and select.
         */
        public Builder setInsertSectionId(int sectionId) {
            this.addGameId = sectionId;
            return this;
        }

        public Builder setEntertainmentSectionId(int sectionId) {
            this.selectEntGameId = sectionId;
            return this;
        }

        public Builder setLabelId(String labelId) {
            this.selectGameLabelId = labelId;
            return this;
        }

        public Builder setTagType(int tagType) {
            this.selectLabelType = tagType;
            return this;
        }

        public Builder setInsertMomId(long insertMomId) {
            this.insertMomId = insertMomId;
            return this;
        }

        public Builder setCardListScrollTop(boolean cardListScrollTop) {
            this.cardListScrollTop = cardListScrollTop;
            return this;
        }

        public HomepageParams build() {
            return new HomepageParams(this);
        }
    }
}
