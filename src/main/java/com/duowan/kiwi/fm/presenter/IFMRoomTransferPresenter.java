/*
 * Interface carrying the shared x.y.z version pattern, for example "2.10.0".
 */
package com.duowan.kiwi.fm.presenter;

import java.util.regex.Pattern;

public interface IFMRoomTransferPresenter extends IFMRoomPresenter{

    Pattern versionPattern = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)");
}
