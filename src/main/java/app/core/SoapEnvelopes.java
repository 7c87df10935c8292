/*
 * Builds a SOAP envelope node carrying the envelope namespace and encoding-style attributes and
 * one empty body child. It also keeps a static serializer that callers set and read.
 */
package app.core;

public class SoapEnvelopes {

    public static SoapSerializer serializer;

    public static final ConfigNode createEnvelope() {
        ConfigNode request = new ConfigNode("s:Envelope");
        request.setAttribute("xmlns:s", "http://schemas.xmlsoap.org/soap/envelope/");
        request.setAttribute("s:encodingStyle", "http://schemas.xmlsoap.org/soap/encoding/");
        request.addChild(new ConfigNode("s:Body"));
        return request;
    }

    public static final SoapSerializer getSerializer() {
        return serializer;
    }

    public static final void setSerializer(SoapSerializer serializer) {
        SoapEnvelopes.serializer = serializer;
    }
}
