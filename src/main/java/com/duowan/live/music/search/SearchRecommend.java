/*
 * Holds one song suggestion or history entry. content() builds the display label and searchKey()
 * the query text. equals and hashCode both use content(), so lists can find and drop entries with
 * the same label.
 */
package com.duowan.live.music.search;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;

import java.util.Locale;

public class SearchRecommend implements NoProguard {

    public String name;// 歌名
    public String title;// 歌手昵称
    public int accompaniment = 0;// 伴奏
    public int weight = 0;// 权重，没用到

    public SearchRecommend(String name, String title, int accompaniment, int weight) {
        this.name = name;
        this.title = title;
        this.accompaniment = accompaniment;
        this.weight = weight;
    }

    // 名称 歌手
    public String content() {
        // With name "Song", title "Singer" and accompaniment 0 this gives "Song Singer"; with
        // accompaniment 1 the accompaniment tag string is appended after the title. An empty title
        // gives just "Song" and drops the tag.
        String empty = TextUtils.isEmpty(title) ? "" : String.format(Locale.US, "%s%s", title, isAccompaniment() ? ArkValue.gContext.getString(R.string.music_accompaniment_tag) : "");
        String format = String.format(Locale.US, "%s%s%s", name, (TextUtils.isEmpty(empty) ? "" : " "), empty);
        return format;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SearchRecommend) {
            SearchRecommend recommend = (SearchRecommend) obj;
            String content = content();
            return content != null && content.equals(recommend.content());
        }
        return false;
    }

    @Override
    public int hashCode() {
        String content = content();
        return content != null ? content.hashCode() : 0;
    }

    public boolean isAccompaniment() {
        return accompaniment == 1;
    }

    /**
     * Prefers title when it is non-empty, otherwise returns name.
     */
    public String searchKey() {
        return !TextUtils.isEmpty(title) ? title : name;
    }
}
