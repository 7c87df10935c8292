/*
 * Declares XML mappings for an expand element whose prop child element is bound to
 * PubTextExpandProp. Each field is tied to an attribute by the name given in its annotation.
 */
package com.duowan.sdk.def;

import com.duowan.ark.easyxml.EasyAttribute;
import com.duowan.ark.easyxml.EasyElement;
import com.duowan.ark.easyxml.EasyRoot;

public interface XmlDef {
    @EasyRoot(name = "prop")
    public static class PubTextExpandProp {
        /**
         * Every attribute is kept as a String, including ids and levels, so callers parse numbers
         * themselves. Renaming a field does not change the mapping while its annotation name stays
         * the same; for example, nobel_level still fills mNobleLevel.
         */
        @EasyAttribute(name = "badge")
        public String mBadge;
        @EasyAttribute(name = "nobel_level")
        public String mNobleLevel;
        @EasyAttribute(name = "badge_level")
        public String mBadgeLevel;
        @EasyAttribute(name = "badge_pid")
        public String mBadgePersenterId;
        @EasyAttribute(name = "badge_pnick")
        public String mBadgePersenterNick;
        @EasyAttribute(name = "slogan")
        public String mSLogan;
        @EasyAttribute(name = "channel_id")
        public String mChannelId;
        @EasyAttribute(name = "sub_channel_id")
        public String mSubChannelId;
        @EasyAttribute(name = "team_type")
        public String mTeamType;
        @EasyAttribute(name = "trace_type")
        public String mTraceType;
    }

    @EasyRoot(name = "expand")
    public static class PubTextExpand {
        @EasyElement(name = "prop")
        public PubTextExpandProp mProp;
    }
}
