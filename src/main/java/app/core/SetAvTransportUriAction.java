/*
 * Builds a UPnP AVTransport SetAVTransportURI action. Constructors add InstanceID 0, the URI and a
 * DIDL-Lite metadata document, and some add video or channel identifiers as string arguments.
 * Getters read those arguments back, parsing the position as a long and the title out of the
 * metadata XML. updateUri resets the arguments and rebuilds the URI and metadata. The arguments
 * are kept by the AvTransportService base through addInArgument, updateInArgument and
 * getInArgument.
 */
package app.core;

import android.text.TextUtils;
import android.util.Xml;

import java.io.StringReader;

/**
 * 网络请求封装类
 *
 */
public class SetAvTransportUriAction extends AvTransportService {

    public SetAvTransportUriAction(String currentURI, String videoTitle, String extra) {
        super("SetAVTransportURI");
        addInArgument("InstanceID", "0");
        setUri(currentURI, videoTitle);
    }


    /**
     * 设置路径
     *
     * @param currentURI url地址
     * @param videoTitle 视频标题
     */
    public final void setUri(String currentURI, String videoTitle) {
        addInArgument("CurrentURI", currentURI);
        // The metadata is generated from the same URI and title, so URI and metadata always go in
        // together.
        addInArgument("CurrentURIMetaData", buildMetadata(currentURI, videoTitle));
    }

    /**
     * Builds the DIDL-Lite item with a fixed id and attributes. An empty title becomes the fixed
     * placeholder text, and an empty URI writes the literal text null inside res.
     */
    public final String buildMetadata(String currentURI, String videoTitle) {
        StringBuffer metaData = new StringBuffer();
        metaData.append("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        metaData.append("<item id=\"123\" parentID=\"-1\" restricted=\"1\">");
        metaData.append("<upnp:storageMedium>UNKNOWN</upnp:storageMedium>");
        metaData.append("<upnp:writeStatus>UNKNOWN</upnp:writeStatus>");
        if(TextUtils.isEmpty(videoTitle)){
            videoTitle = "播放中...";
        }
        // Title and URI are HTML-escaped so they cannot break the XML; a title of A & B is written
        // as A &amp; B.
        metaData.append("<dc:title>" + TextUtils.htmlEncode(videoTitle) + "</dc:title>");
        metaData.append("<dc:creator>hy</dc:creator>");
        metaData.append("<upnp:class>object.item.videoItem</upnp:class>");
        if (!TextUtils.isEmpty(currentURI)) {
            metaData.append("<res protocolInfo=\"http-get:*:video/*:*\">" + TextUtils.htmlEncode(currentURI) + "</res>");
        } else {
            metaData.append("<res protocolInfo=\"http-get:*:video/*:*\">null</res>");
        }
        metaData.append("</item>");
        metaData.append("</DIDL-Lite>");
        return metaData.toString();
    }

    /**
     * 返回当前url
     *
     * @return url
     */
    public String getCurrentUri() {
        return getInArgument("CurrentURI");
    }

    /**
     * 返回当前播放进度
     *
     * @return 播放进度
     */
    public long getPositionTime() {
        long positionTime = 0;
        // PositionTime is added only by the constructor taking positionTime; when it is absent or
        // not numeric the result is 0, so "abc" gives 0 after the stack trace prints.
        String pos = getInArgument("PositionTime");
        if (pos != null) {
            try {
                positionTime = Long.valueOf(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return positionTime;
    }


    /**
     * 返回当前视频标题，从dlnaXml中解析
     *
     * @return 视频标题
     */
    public String getCurrentTitle() {
        String currentTitle = "";
        String currentURIMetaData = getInArgument("CurrentURIMetaData");
        if (!TextUtils.isEmpty(currentURIMetaData)) {
            // Empty metadata and the literal "0" both give an empty title without parsing.
            if (!"0".equals(currentURIMetaData)) {
                currentTitle = parseTitle(currentURIMetaData);
            }
        }
        return currentTitle;
    }

    public final String parseTitle(String metaData){
        String title = "";
        try {
            org.xmlpull.v1.XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(metaData));
            // 使用pull解析node节点
            for (int eventType = parser.getEventType(); eventType != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == org.xmlpull.v1.XmlPullParser.START_TAG && "title".equals(parser.getName())) {

                    // nextText returns the decoded text, so an escaped A &amp; B comes back as A &
                    // B.
                    return parser.nextText();
                }
            }
        } catch (Exception e) {
        }
        return title;
    }

    public void updateUri(String url){
        reset();
        updateInArgument("CurrentURI", url);
        // The title is read back after reset(), so what it finds depends on what reset leaves; an
        // empty result falls back to the placeholder in buildMetadata.
        updateInArgument("CurrentURIMetaData", buildMetadata(url, getCurrentTitle()));
    }

    /**
     * 将频道信息传给tv端
     *
     * @param currentURI  地址
     * @param videoRate   视频码率
     * @param videoTitle  标题
     * @param videoId     vid
     * @param aid         主播id
     * @param userUid     用户uid
     * @param gameId      游戏id
     * @param positionTime 当前进度
     */
    public SetAvTransportUriAction(String currentURI, int videoRate, String videoTitle,
                                   long videoId, long aid, long userUid, String gameId, long positionTime) {
        super("SetAVTransportURI");
        addInArgument("InstanceID", "0");
        setUri(currentURI, videoTitle);
        // Numeric identifiers are added as decimal strings, so videoId 1234 becomes "1234".
        addInArgument("VideoId", String.valueOf(videoId));
        addInArgument("AnchorId", String.valueOf(aid));
        addInArgument("PositionTime", String.valueOf(positionTime));
        addInArgument("Bitrate", String.valueOf(videoRate));
        addInArgument("UserUid", String.valueOf(userUid));
        // gameId is already a String in this overload and is added unchanged.
        addInArgument("GameId", gameId);
    }

    /**
     * 将频道信息传给tv端
     *
     * @param currentURI    地址
     * @param videoRate     视频码率
     * @param videoTitle    标题
     * @param channelId     频道id
     * @param subChannelId  子频道id
     * @param contractorUid 主播id
     * @param userUid       用户uid
     * @param gameId        游戏id
     */

    public SetAvTransportUriAction(String currentURI, int videoRate, String videoTitle,
                                   long channelId, long subChannelId, long contractorUid, long userUid, int gameId) {
        super("SetAVTransportURI");
        addInArgument("InstanceID", "0");
        setUri(currentURI, videoTitle);
        addInArgument("ChannelId", String.valueOf(channelId));
        addInArgument("SubChannelId", String.valueOf(subChannelId));
        addInArgument("AnchorId", String.valueOf(contractorUid));
        // Here gameId is an int and is converted like the other numbers.
        addInArgument("GameId", String.valueOf(gameId));
        addInArgument("Bitrate", String.valueOf(videoRate));
        addInArgument("UserUid", String.valueOf(userUid));
    }

    public SetAvTransportUriAction(String currentURI, String videoTitle) {
        // This overload sets only the action name; no InstanceID, URI or metadata argument is
        // added.
        super("SetAVTransportURI");
    }
}
