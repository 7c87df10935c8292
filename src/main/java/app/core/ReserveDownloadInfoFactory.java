package app.core;

import com.duowan.GameCenter.MyGameReserveListDetail;
import com.duowan.kiwi.gamedownload.LocalGameInfo;

/**
 * The download entry of a reserved game, from its reserve-list detail.
 */
public class ReserveDownloadInfoFactory {

    public static LocalGameInfo createDownloadInfo(MyGameReserveListDetail detail) {
        LocalGameInfo info = new LocalGameInfo();
        info.gameId = detail.gameId;
        info.gameName = detail.gameName;
        info.gameIcon = detail.gameIcon;
        info.url = detail.adrDownloadUrl;
        info.packageName = detail.adrPackageName;
        info.versionCode = detail.adrVersionCode;
        info.gameBrief = detail.gameBrief;
        return info;
    }
}
