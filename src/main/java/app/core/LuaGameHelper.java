/*
 * Handles Lua mini-game files and start checks using React Native parameter maps and Promises. It
 * downloads game files, asks a server on port 3000 of the extension front domain for a newer
 * package, and validates preconditions before a game starts. The check methods return an empty
 * string on success, or a short log message after they have already rejected the promise, so
 * callers must not settle it again. Files live under the widget directory keyed by the lowercased
 * md5, and LuaGameState.lastLuaMd5 holds the md5 of the last package unpacked by updateLuaGame.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.http.HttpClient;
import com.duowan.live.aiwidget.model.ReactAiWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.BundleDownloadManagerWithRetry;
import com.dallevex.hybrid.react.utils.SimpleDownloadListener;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.mint.client.base.video.VideoStream;
import com.dallevex.mtp.utils.StringUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lua 小游戏的下载、更新和启动前检查
 */
public class LuaGameHelper {

    public static void downloadLuaWidget(ReadableMap params, Promise promise) {
        String fileMD5 = ReactHelper2.getStringOr(params, "md5", "");
        String loadLuaUrl = ReactHelper2.getStringOr(params, "url", "");

        ReactAiWidget reactAiWidget = new ReactAiWidget();
        reactAiWidget.id = fileMD5.toLowerCase();
        // With no slash in the URL, lastIndexOf returns -1, so the whole URL string becomes the
        // file name.
        String path = AIWidgetFileUtil.getReactWidgetFilePath(reactAiWidget)
                + File.separator
                + (loadLuaUrl.substring(loadLuaUrl.lastIndexOf("/") + 1));

        BundleDownloadManagerWithRetry.download(loadLuaUrl, new File(path), true, new SimpleDownloadListener() {
            @Override
            public void onFailed(int errorType, File deleteFile, int errorCode, String msg) {
                promise.resolve(false);
            }

            @Override
            public void onSuccess(File file) {
                promise.resolve(true);
            }
        });
    }

    /**
     * Asks the server for the latest Lua package and, when its md5 differs from the last one
     * unpacked, replaces the contents of the directory named by params.oldMd5. A request failure
     * resolves true, the same as no update; a download failure resolves false; a bad response body
     * or a failed extraction rejects.
     */
    public static void updateLuaGame(ExtMain extMain, ReadableMap params, Promise promise) {
        if (extMain == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        String currentMd5 = ReactHelper2.getStringOr(params, "oldMd5", "");
        int index = extMain.extFrontDomain.lastIndexOf(":");
        String url = extMain.extFrontDomain.substring(0, index) + ":3000/lua";
        HttpClient.get(url, new HttpClient.HttpHandler() {

            @Override
            public void onFailure(int statusCode, Map<String, List<String>> header, byte[] response, Exception ex) {
                LogUtil3.debugf("GameModuleHelper", "request lua failed %d %s", statusCode, ex);
                promise.resolve(true);
            }

            @Override
            public void onSuccess(int code, Map<String, List<String>> header, byte[] response) {
                String strLua = new String(response);
                LogUtil3.infof("GameModuleHelper", "request lua success %s", strLua);

                try {
                    JSONObject jsonObject = new JSONObject(strLua);
                    // Both keys are required: getString throws for a missing key, which lands in
                    // the outer catch and rejects.
                    String downUrl = jsonObject.getString("url");
                    String downMd5 = jsonObject.getString("md5");
                    // The comparison is against the md5 recorded after the last successful unpack,
                    // not against params.oldMd5.
                    if (downMd5.equals(LuaGameState.lastLuaMd5)) {
                        LogUtil3.info("GameModuleHelper", "no update");
                        promise.resolve(true);
                        return;
                    }
                    ReactAiWidget reactAiWidget = new ReactAiWidget();
                    reactAiWidget.id = currentMd5.toLowerCase();
                    // The new package goes under the old md5's directory, so later lookups by that
                    // md5 find the updated files; the archive itself is downloaded to that path
                    // plus ".zip".
                    String path = AIWidgetFileUtil.getReactWidgetFilePath(reactAiWidget);
                    String fileName = path + ".zip";

                    File deleteFile = new File(fileName);
                    File downloadFile = new File(path);
                    // FileUtil3.deleteDir and mkdirs run before the download starts, so this
                    // happens even if the download then fails.
                    FileUtil3.deleteDir(downloadFile);
                    downloadFile.mkdirs();

                    BundleDownloadManagerWithRetry.download(downUrl, deleteFile, true, new SimpleDownloadListener() {
                        @Override
                        public void onFailed(int errorType, File deleteFile, int errorCode, String msg) {
                            promise.resolve(false);
                        }

                        @Override
                        public void onSuccess(File downloadFile) {
                            try {
                                ZipUtil2.unZipFolder(path, downloadFile.getAbsolutePath());
                                // The archive is deleted and lastLuaMd5 advanced only after
                                // extraction succeeds, so a failed extraction leaves the stored
                                // md5 unchanged and the next call tries again.
                                downloadFile.delete();
                                LuaGameState.lastLuaMd5 = downMd5;
                                promise.resolve(true);
                            } catch (Exception ignore) {
                                LogUtil3.errorf("GameModuleHelper", "downloadZipFile->Exception:%s ", ignore.getMessage());
                                promise.reject("downloadZipFile failed", "downloadZipFile failed");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil3.error("GameModuleHelper", "json lua failed");
                    promise.reject("json lua failed", "json lua failed");
                }
            }
        });
    }

    /**
     * Runs the start checks in this order: md5 present (9081), game category supported, video
     * stream present (-100), no other mutually exclusive game for the requested scene (-101),
     * widget files downloaded (9082). The first failure rejects and returns its log message; an
     * empty return means every check passed and the promise is still unsettled.
     */
    public static String checkLuaStart(ReadableMap params, Promise promise, String errorType, VideoStream mVideoStream) {
        String fileMD5 = ReactHelper2.getStringOr(params, "md5", "");
        if (TextUtils.isEmpty(fileMD5)) {
            PromiseErrors.rejectWithCode(promise, "9081", "文件md5不匹配");
            return "start lua md5 isEmpty！！";
        }

        if (!isGameSupported()) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "游戏品类不支持" + ",channelType:"
                    + ChannelInfoConfig.getLastLabelType()
                    + ",gameId:"
                    + ChannelInfoConfig.getLastLabelId());
            return "start lua gameid unSupportError";
        }
        if (mVideoStream == null) {
            promise.reject("-100", "视频渲染错误");
            return "start lua mVideoStream == null";
        }

        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        // 2 is the default passed for gameScenes.
        int gameScenes = ReactHelper2.getNonNegativeInt(params, "gameScenes", 2);
        // The exclusion check is skipped when the service or its live API is absent, so the start
        // is allowed.
        if (service != null && service.getLiveReactApi() != null
                && service.getLiveReactApi().hasOtherGameRunning(gameScenes)) {// 正在玩其他互斥功能
            promise.reject("-101", "正在玩其他互斥功能");
            return "start lua hasOtherGameRunning";
        }

        ReactAiWidget reactAiWidget = new ReactAiWidget();
        reactAiWidget.id = fileMD5.toLowerCase();
        // fileMD5 is non-empty at this point, so this rejects only when hasReactWidgetDownloaded
        // reports no download for that id.
        if (!TextUtils.isEmpty(reactAiWidget.id) && !AIWidgetFileUtil.hasReactWidgetDownloaded(reactAiWidget.id)) {
            PromiseErrors.rejectWithCode(promise, "9082", "文件没有下载");
            return "start lua file not found";
        }
        return "";
    }


    /**
     * Checks only the video stream and game exclusivity. errorType is compared with the current
     * Lua game uuid, so a request naming the game already running passes even when canBeginLuaGame
     * is false; any other value is rejected with -101 in that case.
     */
    public static String checkLuaGameRunning(ReadableMap params, Promise promise, String errorType, VideoStream mVideoStream) {
        if (mVideoStream == null) {
            promise.reject("-100", "视频渲染错误");
            return "start lua mVideoStream == null";
        }
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (service != null && service.getLiveReactApi() != null
                && !service.getLiveReactApi().canBeginLuaGame()
                && !StringUtils.equal(errorType, ServiceCenter.getInstance().getService(IReactGameService.class).getLuaGameApi().getCurrentLuaGameUuid())) {// 正在玩其他互斥功能
            promise.reject("-101", "正在玩其他互斥功能");
            return "start lua hasOtherGameRunning";
        }
        return "";
    }

    /**
     * Applies the same md5, video stream and download checks as checkLuaStart, in that order,
     * without the category and exclusion checks.
     */
    public static String checkLuaStartMd5(ReadableMap params, Promise promise, String errorType, VideoStream mVideoStream) {
        String fileMD5 = ReactHelper2.getStringOr(params, "md5", "");
        if (TextUtils.isEmpty(fileMD5)) {
            PromiseErrors.rejectWithCode(promise, "9081", "文件md5不匹配");
            return "start lua md5 isEmpty！！";
        }
        if (mVideoStream == null) {
            promise.reject("-100", "视频渲染错误");
            return "start lua mVideoStream == null";
        }
        ReactAiWidget reactAiWidget = new ReactAiWidget();
        reactAiWidget.id = fileMD5.toLowerCase();
        if (!TextUtils.isEmpty(reactAiWidget.id) && !AIWidgetFileUtil.hasReactWidgetDownloaded(reactAiWidget.id)) {
            PromiseErrors.rejectWithCode(promise, "9082", "文件没有下载");
            return "start lua file not found";
        }
        return "";
    }


    /**
     * A game counts as supported whenever the last channel label type is not the default value
     * recognized by ChannelTypeUtils.isDefaultInt.
     */
    public static boolean isGameSupported() {
        return !ChannelTypeUtils.isDefaultInt(ChannelInfoConfig.getLastLabelType());
    }

    /**
     * Forwards the play status and then the scene to the Lua game API; nothing is sent when the
     * game service is missing.
     */
    public static void notifyLuaGameStatus(boolean canPlayGame, ReadableMap params) {
        IReactGameService reactGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (reactGameService != null) {
            reactGameService.getLuaGameApi().onLuaGameStatus(canPlayGame);
            // Null params send scene 0; otherwise gameScenes is read with 2 as its default.
            int gameScenes = 0;
            if(params != null) {
                gameScenes = ReactHelper2.getNonNegativeInt(params, "gameScenes", 2);
            }
            reactGameService.getLuaGameApi().onLuaGameScenes(gameScenes);
        }
    }

}
