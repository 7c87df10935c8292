package app.core;

import com.dallevex.cast.http.IHTTPSession;
import com.dallevex.cast.http.NanoHTTPD;
import com.dallevex.cast.http.request.Method;
import com.dallevex.cast.http.response.Response;
import com.dallevex.cast.http.response.Status;
import com.dallevex.cast.http.tempfiles.ITempFileManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 投屏本地 http 服务的一个连接：读一个请求的请求行和头部，交给 server.serve 处理，写回应答后关闭连接
 */
public class CastHttpSession implements IHTTPSession {
    public static final int BUFSIZE = 8192;

    public final NanoHTTPD server;
    public final ITempFileManager tempFileManager;
    public final OutputStream outputStream;
    public final BufferedInputStream rawInput;
    public final InetAddress remoteAddress;

    public InputStream inputStream;
    public Method method;
    public String uri;
    public Map<String, String> headers = new HashMap<>();

    public CastHttpSession(NanoHTTPD server, ITempFileManager tempFileManager, InputStream inputStream, OutputStream outputStream, InetAddress remoteAddress) {
        this.server = server;
        this.tempFileManager = tempFileManager;
        this.rawInput = new BufferedInputStream(inputStream, BUFSIZE);
        this.outputStream = outputStream;
        this.remoteAddress = remoteAddress;
    }

    @Override
    public void execute() throws IOException {
        Response response = null;
        try {
            byte[] buf = new byte[BUFSIZE];
            int rlen = 0;
            int splitbyte = 0;
            rawInput.mark(BUFSIZE);
            int read = rawInput.read(buf, 0, BUFSIZE);
            if (read == -1) {
                NanoHTTPD.safeClose(rawInput);
                NanoHTTPD.safeClose(outputStream);
                throw new SocketException("NanoHttpd Shutdown");
            }
            while (read > 0) {
                rlen += read;
                splitbyte = HttpMessage.findHeaderEnd(buf, rlen);
                if (splitbyte > 0 || rlen >= BUFSIZE) {
                    break;
                }
                read = rawInput.read(buf, rlen, BUFSIZE - rlen);
            }
            if (splitbyte <= 0) {
                throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD REQUEST: header too long or incomplete");
            }
            // what was read past the header is the start of the body
            rawInput.reset();
            rawInput.skip(splitbyte);

            headers = new HashMap<>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(buf, 0, splitbyte)));
            String firstLine = reader.readLine();
            StringTokenizer st = new StringTokenizer(firstLine == null ? "" : firstLine);
            if (!st.hasMoreTokens()) {
                throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD REQUEST: Syntax error");
            }
            method = Method.lookup(st.nextToken());
            if (!st.hasMoreTokens()) {
                throw new NanoHTTPD.ResponseException(Status.BAD_REQUEST, "BAD REQUEST: Missing URI");
            }
            uri = st.nextToken();
            String line = reader.readLine();
            while (line != null && !line.trim().isEmpty()) {
                int p = line.indexOf(':');
                if (p >= 0) {
                    headers.put(line.substring(0, p).trim().toLowerCase(Locale.US), line.substring(p + 1).trim());
                }
                line = reader.readLine();
            }
            inputStream = rawInput;

            response = server.serve(this);
            if (response == null) {
                throw new NanoHTTPD.ResponseException(Status.INTERNAL_ERROR, "SERVER INTERNAL ERROR: Serve() returned a null response.");
            }
            // 每个连接只处理一个请求，应答后关闭
            response.keepAlive = false;
            response.send(outputStream);
            throw new SocketException("NanoHttpd Shutdown");
        } catch (SocketException e) {
            throw e;
        } catch (IOException e) {
            Response r = Response.newFixedLengthResponse(Status.INTERNAL_ERROR, "text/plain", "SERVER INTERNAL ERROR: IOException: " + e.getMessage());
            r.keepAlive = false;
            r.send(outputStream);
            NanoHTTPD.safeClose(outputStream);
        } catch (NanoHTTPD.ResponseException re) {
            Response r = Response.newFixedLengthResponse(re.getStatus(), "text/plain", re.getMessage());
            r.keepAlive = false;
            r.send(outputStream);
            NanoHTTPD.safeClose(outputStream);
        } finally {
            // safeClose throws on an object that is not Closeable, so only a stream-backed
            // response is closed.
            if (response instanceof Closeable) {
                NanoHTTPD.safeClose(response);
            }
            tempFileManager.clear();
        }
    }

    public long getContentLength() {
        String length = headers.get("content-length");
        if (length == null) {
            return -1;
        }
        try {
            return Long.parseLong(length.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public Method getMethod() {
        return method;
    }

    @Override
    public String getUri() {
        return uri;
    }
}
