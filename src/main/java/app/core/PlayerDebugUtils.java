/*
 * Holds debug bookkeeping for video players: a global enabled switch and a params object. The
 * params object records a player's type, context hash code, page, location and URL. Two params
 * objects are equal when their type and context hash code match, so they can serve as keys per
 * player type and context. Page, location and URL are mutable and ignored by equality. toString
 * spreads the fields over two lines for display.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class PlayerDebugUtils {
    public static boolean enabled;


    public static class PlayerMonitorParams {
        public final String  iPlayerType;
        public String curLocation;
        public String curUrl;
        public String curPage;
        public final int contextHashCode;

        /**
         * iPlayerType must be non-null, since equals calls its equals method.
         */
        public PlayerMonitorParams(@NonNull String iPlayerType, int contextHashCode) {
            new WeakReference<>(null);
            new WeakReference<>(null);
            this.iPlayerType = iPlayerType;
            this.contextHashCode = contextHashCode;
        }

        public void bindView(View view) {
            new WeakReference<>(view);
        }

        public void setCurLocation(String curLocation) {
            this.curLocation = curLocation;
        }

        public void setCurPage(String curPage) {
            this.curPage = curPage;
        }

        public void setCurUrl(String curUrl) {
            this.curUrl = curUrl;
        }

        public void bindPlayer(IVideoPlayer videoPlayer) {
            new WeakReference<>(videoPlayer);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof PlayerMonitorParams)) {
                return false;
            }

            PlayerMonitorParams that = (PlayerMonitorParams) o;

            // equals and hashCode use the same two fields, so they stay consistent. Changing page,
            // location or URL never changes a key's hash.
            return iPlayerType.equals(that.iPlayerType) && contextHashCode == that.contextHashCode;
        }

        @Override
        public int hashCode() {
            return Objects.hash(iPlayerType, contextHashCode);
        }

        @Override
        public String toString() {
            return "DebugPlayerMonitorParams{\n" +
                    "iPlayerType=" + iPlayerType +
                    ", contextHashCode=" + contextHashCode +
                    ", curPage='" + curPage + '\'' +
                    ", curLocation='" + curLocation + '\'' +
                    ", \n" +
                    "curUrl='" + curUrl + '\'' +
                    '}';
        }
    }
    public static class MonitorHolder {
        public MonitorHolder(PlayerMonitorParams playerMonitorParams, boolean mock) {

        }
    }
}
