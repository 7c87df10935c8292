/*
 * Parses a raw HTTP-style message carried in a UDP datagram into an HttpRequest or an
 * HttpResponse. decode finds the blank line that ends the header with findHeaderEnd and passes
 * only the header bytes to decodeHeader. decodeHeader picks the subclass from the first token of
 * the start line and collects the header fields. decode then attaches the sender address and any
 * trailing bytes as the body. Malformed input surfaces as NanoHTTPD.ResponseException.
 */
package app.core;

import com.dallevex.cast.http.NanoHTTPD;
import com.dallevex.cast.http.request.Method;
import com.dallevex.cast.http.response.Status;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;

public abstract class HttpMessage {
    /**
     * Keys are the lowercased names stored by decodeHeader; a repeated header name keeps only its
     * last value.
     */
    public Map<String, String> headers = new HashMap<>();

    public String body;

    /**
     * 查找头部结束位置（\r\n\r\n 或 \n\n 之后），找不到返回0
     */
    public static int findHeaderEnd(byte[] data, int length) {
        int splitbyte = 0;
        while (splitbyte + 1 < length) {
            if (data[splitbyte] == '\r' && data[splitbyte + 1] == '\n'
                    && splitbyte + 3 < length && data[splitbyte + 2] == '\r' && data[splitbyte + 3] == '\n') {
                return splitbyte + 4;
            }
            if (data[splitbyte] == '\n' && data[splitbyte + 1] == '\n') {
                return splitbyte + 2;
            }
            splitbyte++;
        }
        return 0;
    }

    public static HttpMessage decode(DatagramPacket packet) throws NanoHTTPD.ResponseException {
        byte[] data = packet.getData();
        // Only packet.getLength() bytes are scanned, because getData() can return a buffer larger
        // than what was received.
        int headLength = findHeaderEnd(data, packet.getLength());
        if (headLength <= 0) throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "http\u627e\u4e0d\u5230head\u4e0ebody\u5206\u5272\u4f4d\u7f6e");

        // Header bytes are decoded with the platform default charset, and so is the body below.
        BufferedReader stream = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data, 0, headLength)));
        HttpMessage message = decodeHeader(stream);
        message.setSourceAddress(packet.getSocketAddress());
        // When nothing follows the header, body stays null rather than becoming an empty string.
        if (packet.getLength() > headLength) message.setBody(new String(data, headLength, packet.getLength() - headLength));
        return message;
    }

    public static HttpMessage decodeHeader(BufferedReader headerStream) throws NanoHTTPD.ResponseException {
        try {
            String firstLine = headerStream.readLine();
            if (null == firstLine) throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD PACKET");

            //请求行或应答行
            StringTokenizer token = new StringTokenizer(firstLine);
            if (!token.hasMoreTokens()) throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD PACKET");

            String firstToken = token.nextToken();

            HttpMessage message;

            //如果是应答行
            if (firstToken.startsWith("HTTP")) {
                if (!token.hasMoreTokens()) throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD RESPONSE: Missing response code");
                // A non-numeric code makes Integer.valueOf throw NumberFormatException, which the
                // IOException handler below does not catch.
                int responseCode = Integer.valueOf(token.nextToken());
                String responseDesc;
                if (token.hasMoreTokens()) {
                    // The whole reason phrase is kept; "Not Found" stays "Not Found".
                    responseDesc = token.nextToken("").trim();
                } else {
                    responseDesc = "";
                    NanoHTTPD.LOG.log(Level.FINE, "no response desc");
                }
                message = new HttpResponse(responseCode, responseDesc);
            } else {
                Method request = Method.lookup(firstToken);
                if (!token.hasMoreTokens())
                    throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD REQUEST: Missing URI. " + "Usage: GET /example/file.html");

                // Only the URI token is kept; any protocol version after it is not read.
                String uri = token.nextToken();
                message = new HttpRequest(request, uri);
            }

            String line = headerStream.readLine();
            // 解析头字段
            while (line != null && !line.trim().isEmpty()) {
                int splitbyte = line.indexOf(':');
                // Lines without a colon are skipped silently.
                if (splitbyte >= 0) {
                    // Locale.US keeps lowercasing the same on every device locale, so callers must
                    // look headers up by their lowercase names.
                    String name = line.substring(0, splitbyte).trim().toLowerCase(Locale.US);
                    String value = line.substring(splitbyte + 1).trim();
                    message.putHeader(name, value);
                }
                line = headerStream.readLine();
            }
            return message;
        } catch (IOException ioe) {
            // Read failures are reported as INTERNAL_ERROR, with the original exception kept as
            // the cause.
            throw new NanoHTTPD.ResponseException(Status.INTERNAL_ERROR, "SERVER INTERNAL ERROR: IOException: " + ioe.getMessage(), ioe);
        }
    }

    public void putHeader(String key, String header) {
        headers.put(key, header);
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public abstract byte[] getBodyBytes();

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public void setSourceAddress(SocketAddress sourceAddress) {
    }
}
