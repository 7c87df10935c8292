/*
 * Models one UPnP SOAP action: its service type, name, input and output arguments as ordered
 * name/value pairs, an error code and description, a detail string and an attempt counter. create
 * picks a subclass from the service type and action name, falling back to a plain UpnpAction.
 * decodeRequest builds an action from a request body, and decodeResponse fills its outputs or
 * error fields from a reply. The encode methods write the SOAP envelope for a request, a success
 * reply or a fault, and reset clears the counter and error state so the same object can be sent
 * again.
 */
package app.core;

import android.text.TextUtils;
import android.util.Pair;
import android.util.Xml;

import androidx.annotation.NonNull;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class UpnpAction {

    public String serviceType;
    public int errorCode;
    public String errorDescription;
    public String actionName;
    /**
     * Both lists stay null until the first non-empty pair is added. Until then the getters return
     * null and the encode methods write no argument children.
     */
    public List<Pair<String, String>> inArguments;
    public List<Pair<String, String>> outArguments;
    public String detail = "";

    /**
     * Counts send attempts. hasReachedAttempts compares it with a caller's threshold, and reset
     * sets it back to zero.
     */
    public int attemptCount = 0;

    public UpnpAction(String serviceType, String actionName) {
        this.serviceType = serviceType;
        this.actionName = actionName;
    }

    /**
     * Dispatches first on the UPnP service URN, then on the action name. An unknown service or
     * action leaves success false and falls back to a plain UpnpAction, so the result is never
     * null. For example, RenderingControl with GetVolume gives a GetVolumeAction, but
     * RenderingControl with Play gives a plain UpnpAction. A null serviceType throws from the
     * string switch.
     */
    public static UpnpAction create(String serviceType, String actionName) {
        UpnpAction action = null;
        boolean success = false;
        switch (serviceType) {
            case "urn:schemas-upnp-org:service:AVTransport:1": {
                switch (actionName) {
                    case "GetPositionInfo": {
                        action = new PositionInfoRequest(serviceType, actionName);
                        success = true;
                        break;
                    }
                    case "GetTransportInfo": {
                        action = new GetTransportInfoAction(serviceType, actionName);
                        success = true;
                        break;
                    }
                    case "Pause": {
                        action = new PauseEvent(serviceType, actionName);
                        success = true;
                        break;
                    }
                    case "Play": {
                        action = new PlayCommand(serviceType, actionName);
                        success = true;
                        break;
                    }
                    case "Seek": {
                        action = new SeekRequest(serviceType, actionName);
                        success = true;
                        break;
                    }
                    case "Stop": {
                        action = new StopRequest(serviceType, actionName);
                        success = true;
                        break;
                    }
                    case "SetAVTransportURI": {
                        action = new SetAvTransportUriAction(serviceType, actionName);
                        success = true;
                        break;
                    }
                }
                break;
            }
            case "urn:schemas-upnp-org:service:RenderingControl:1": {
                switch (actionName) {
                    case "GetVolume": {
                        action = new GetVolumeAction(serviceType, actionName);
                        success = true;
                        break;
                    }
                    case "GetMute": {
                        action = new GetMuteAction(serviceType, actionName);
                        success = true;
                        break;
                    }
                    case "SetMute": {
                        action = new SetMuteRequest(serviceType, actionName);
                        success = true;
                        break;
                    }
                    case "SetVolume": {
                        action = new SetVolumeAction(serviceType, actionName);
                        success = true;
                        break;
                    }
                }
                break;
            }
            case "urn:schemas-upnp-org:service:ConnectionManager:1": {
                switch (actionName) {
                    case "GetProtocolInfo": {
                        action = new GetProtocolInfoAction(serviceType, actionName);
                        success = true;
                        break;
                    }
                    case "UploadLog": {
                        action = new UploadLogAction(serviceType, actionName);
                        success = true;
                        break;
                    }
                    case "DeviceInteractive": {
                        // Unlike every other case, this constructor receives neither the service
                        // type nor the action name.
                        action = new DeviceInteractiveAction();
                        success = true;
                        break;
                    }
                }
                break;
            }
        }
        if (!success) {
            //非法Action请求
            action = new UpnpAction(serviceType, actionName);
        }
        return action;
    }

    /**
     * Throws XmlPullParserException when no element with the u prefix has a name containing
     * actionName. The parser itself also throws on malformed XML.
     */
    public static UpnpAction decodeRequest(final String serviceType, final String actionName, final String body) throws Exception {
        UpnpAction action = create(serviceType, actionName);

        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(new StringReader(body));

        int eventType = pullParser.getEventType();
        boolean isActionExisted = false;
        boolean inArgumentBlock = false;
        // Walks the body as a stream. The action element opens the argument block, each other
        // start tag inside the block is read as one argument, and the action's end tag closes the
        // block.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String tag = pullParser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // The name test uses contains rather than equality, while the prefix must be
                    // exactly u; a request that uses any other prefix for the action element is
                    // rejected.
                    if (tag.contains(actionName) && "u".equals(pullParser.getPrefix())) {
                        //找到actionName元素
                        isActionExisted = true;
                        inArgumentBlock = true;
                    } else {
                        // nextText reads the element's text and stops on its end tag, so each
                        // argument must be a plain text element; one with child elements makes
                        // nextText throw. Empty values are then dropped by addInArgument.
                        if (inArgumentBlock) {
                            //读取参数
                            action.addInArgument(tag, pullParser.nextText());
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Any end tag whose name contains actionName closes the block, whatever its
                    // prefix.
                    if (tag.contains(actionName)) {
                        //退出actionName元素内部
                        inArgumentBlock = false;
                    }
            }
            eventType = pullParser.next();
        }

        if (!isActionExisted) {
            throw new XmlPullParserException("requestBody中没有找到actionName=" + actionName);
        }

        return action;
    }

    /**
     * Children of the element whose name contains actionName + "Response", such as
     * GetVolumeResponse, become out arguments. Outside that element, errorCode and
     * errorDescription tags, matched in any case, set the error fields; this is how a SOAP fault
     * body fills the action. Unlike decodeRequest, this does not throw when the response element
     * is absent.
     */
    public static void decodeResponse(UpnpAction action, Reader reader) throws Exception {
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(reader);
        int eventType = pullParser.getEventType();
        boolean outArgumentBlock = false;
        String tag;
        String ActionResponseTag = action.getActionName() + "Response";
        while (eventType != XmlPullParser.END_DOCUMENT) {
            tag = pullParser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (tag.contains(ActionResponseTag)) {
                        //找到ActionResponse元素
                        outArgumentBlock = true;
                    } else {
                        if (outArgumentBlock) {
                            //读取参数
                            action.addOutArgument(tag, pullParser.nextText());
                        } else {
                            if (tag.equalsIgnoreCase("errorCode")) {
                                action.parseErrorCode(pullParser.nextText());
                            } else if (tag.equalsIgnoreCase("errorDescription")) {
                                action.setErrorDescription(pullParser.nextText());
                            }
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (tag.contains(ActionResponseTag)) {
                        //退出ActionResponse元素内部
                        outArgumentBlock = false;
                    }
            }
            eventType = pullParser.next();
        }
    }

    /**
     * Skips a pair whose name or value is null or empty, so an empty element never becomes an
     * argument. Pairs keep their insertion order, and repeated names are all kept.
     */
    public void addInArgument(String tagName, String value) {
        if (!TextUtils.isEmpty(tagName) && !TextUtils.isEmpty(value)) {
            if (inArguments == null) {
                inArguments = new LinkedList<>();
            }
            inArguments.add(new Pair<>(tagName, value));
        }
    }

    public void addOutArgument(String tagName, String value) {
        if (!TextUtils.isEmpty(tagName) && !TextUtils.isEmpty(value)) {
            if (outArguments == null) {
                outArguments = new LinkedList<>();
            }
            outArguments.add(new Pair<>(tagName, value));
        }
    }


    public String getActionName() {
        return actionName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Writes a SOAP fault with faultcode s:Client and faultstring UPnPError, with a detail element
     * carrying the current errorCode and errorDescription. The UPnPError namespace is written as a
     * plain xmlns attribute.
     */
    public String encodeToErrorResponse() throws Exception {
        StringWriter stringWriter = new StringWriter();
        XmlSerializer xmlSerializer = Xml.newSerializer();
        xmlSerializer.setOutput(stringWriter);

        xmlSerializer.startDocument("UTF-8", null);

        // Binding the s prefix before the first start tag makes the serializer declare it on
        // s:Envelope; the tag names themselves carry the literal s: prefix with a null namespace.
        xmlSerializer.setPrefix("s", "http://schemas.xmlsoap.org/soap/envelope/");

        xmlSerializer.startTag(null, "s:Envelope");
        xmlSerializer.attribute(null, "s:encodingStyle", "http://schemas.xmlsoap.org/soap/encoding/");

        //<s:Body>
        xmlSerializer.startTag(null, "s:Body");

        //<s:Fault>
        xmlSerializer.startTag(null, "s:Fault");

        //<faultcode>
        xmlSerializer.startTag(null, "faultcode");
        xmlSerializer.text("s:Client");
        xmlSerializer.endTag(null, "faultcode");

        //<faultstring>
        xmlSerializer.startTag(null, "faultstring");
        xmlSerializer.text("UPnPError");
        xmlSerializer.endTag(null, "faultstring");

        //<detail>
        xmlSerializer.startTag(null, "detail");

        //<UPnPError>
        xmlSerializer.startTag(null, "UPnPError");
        xmlSerializer.attribute(null, "xmlns", "urn:schemas-upnp-org:control-1-0");

        //<errorCode>
        xmlSerializer.startTag(null, "errorCode");
        xmlSerializer.text(String.valueOf(errorCode));
        xmlSerializer.endTag(null, "errorCode");

        //<errorDescription>
        xmlSerializer.startTag(null, "errorDescription");
        xmlSerializer.text(errorDescription);
        xmlSerializer.endTag(null, "errorDescription");

        //</UPnPError>
        xmlSerializer.endTag(null, "UPnPError");

        //</detail>
        xmlSerializer.endTag(null, "detail");

        //</s:Fault>
        xmlSerializer.endTag(null, "s:Fault");

        //</s:Body>
        xmlSerializer.endTag(null, "s:Body");

        //</s:Envelope>
        xmlSerializer.endTag(null, "s:Envelope");

        xmlSerializer.endDocument();

        return stringWriter.toString();
    }

    /**
     * Produces the action element u:actionName with one child per in argument, in stored order;
     * with no arguments the element is empty. The setPrefix call just before that element places
     * the xmlns:u declaration for serviceType on it.
     */
    public String encodeToRequestBody() throws Exception {
        StringWriter stringWriter = new StringWriter();
        XmlSerializer xmlSerializer = Xml.newSerializer();
        xmlSerializer.setOutput(stringWriter);

        xmlSerializer.startDocument("UTF-8", null);

        xmlSerializer.setPrefix("s", "http://schemas.xmlsoap.org/soap/envelope/");

        xmlSerializer.startTag(null, "s:Envelope");
        xmlSerializer.attribute(null, "s:encodingStyle", "http://schemas.xmlsoap.org/soap/encoding/");

        //<s:Body>
        xmlSerializer.startTag(null, "s:Body");

        //u:actionName
        xmlSerializer.setPrefix("u", serviceType);
        xmlSerializer.startTag(null, "u:" + actionName);

        if (inArguments != null) {
            //Action参数
            for (Pair<String, String> inArgument : inArguments) {
                xmlSerializer.startTag(null, inArgument.first);
                xmlSerializer.text(inArgument.second);
                xmlSerializer.endTag(null, inArgument.first);
            }
        }

        xmlSerializer.endTag(null, "u:" + actionName);

        //</s:Body>
        xmlSerializer.endTag(null, "s:Body");

        //</s:Envelope>
        xmlSerializer.endTag(null, "s:Envelope");

        xmlSerializer.endDocument();

        return stringWriter.toString();
    }

    /**
     * Uses the same envelope as the request, but the element is actionName + "Response" (for
     * example u:GetVolumeResponse) and its children come from outArguments.
     */
    public String encodeToSuccessResponseBody() throws Exception {
        StringWriter stringWriter = new StringWriter();
        XmlSerializer xmlSerializer = Xml.newSerializer();
        xmlSerializer.setOutput(stringWriter);

        xmlSerializer.startDocument("UTF-8", null);

        xmlSerializer.setPrefix("s", "http://schemas.xmlsoap.org/soap/envelope/");

        xmlSerializer.startTag(null, "s:Envelope");
        xmlSerializer.attribute(null, "s:encodingStyle", "http://schemas.xmlsoap.org/soap/encoding/");

        //<s:Body>
        xmlSerializer.startTag(null, "s:Body");

        //u:actionNameResponse
        xmlSerializer.setPrefix("u", serviceType);
        xmlSerializer.startTag(null, "u:" + actionName + "Response");

        if (outArguments != null) {
            //Action参数
            for (Pair<String, String> outArgument : outArguments) {
                xmlSerializer.startTag(null, outArgument.first);
                xmlSerializer.text(outArgument.second);
                xmlSerializer.endTag(null, outArgument.first);
            }
        }

        xmlSerializer.endTag(null, "u:" + actionName + "Response");

        //</s:Body>
        xmlSerializer.endTag(null, "s:Body");

        //</s:Envelope>
        xmlSerializer.endTag(null, "s:Envelope");

        xmlSerializer.endDocument();

        return stringWriter.toString();
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Returns the value of the first pair whose name equals tagName exactly, matching case.
     * Returns null when there are no arguments or no match.
     */
    public String getInArgument(String tagName) {
        if (inArguments == null) {
            return null;
        }
        String result = null;
        for (Pair<String, String> inArgument : inArguments) {
            if (inArgument.first.equals(tagName)) {
                result = inArgument.second;
                break;
            }
        }
        return result;
    }

    public List<Pair<String, String>> getInArguments() {
        return inArguments;
    }

    public List<Pair<String, String>> getOutArguments() {
        return outArguments;
    }

    public String getOutArgument(String tagName) {
        if (outArguments == null) {
            return null;
        }
        String result = null;
        for (Pair<String, String> outArgument : outArguments) {
            if (outArgument.first.equals(tagName)) {
                result = outArgument.second;
                break;
            }
        }
        return result;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * With a threshold of 3, this turns true after three incrementAttempts calls; a threshold of 0
     * or less is reached at once.
     */
    public boolean hasReachedAttempts(int attemptThreshold) {
        return attemptCount >= attemptThreshold;
    }

    public void incrementAttempts() {
        attemptCount++;
    }

    /**
     * Sets attempts, error code, description and detail back to defaults, but keeps the arguments,
     * action name and service type.
     */
    public void reset() {
        attemptCount = 0;
        setErrorCode(0);
        setErrorDescription("");
        setDetail("");
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Non-numeric or null text, such as "abc", prints the stack trace and sets errorCode to -1, so
     * a bad code never propagates out of decodeResponse.
     */
    public void parseErrorCode(String text) {
        try {
            this.errorCode = Integer.valueOf(text);
        } catch (Exception e) {
            e.printStackTrace();
            this.errorCode = -1;
        }
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return String.format("[actionName=%s serviceType=%s]", actionName, serviceType);
    }

    /**
     * Replaces only the first pair named tagName and keeps its position. An unknown name or a null
     * list leaves everything unchanged. Unlike addInArgument, a null or empty value is stored.
     */
    public void updateInArgument(@NonNull String tagName, String value) {
        if (inArguments == null) {
            return;
        }
        for (int i = 0, size = inArguments.size(); i < size; i++) {
            if (tagName.equals(inArguments.get(i).first)) {
                inArguments.set(i, new Pair<String, String>(tagName, value));
                break;
            }
        }
    }
}
