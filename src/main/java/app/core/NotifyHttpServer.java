/*
 * Runs a local HTTP server on port 8081 that accepts UPnP event NOTIFY requests. Each request is
 * checked in order: method, nt, nts, sid, seq and content length. The first failed check ends it
 * with an empty text/plain error response. A valid request's body is read as UTF-8 and handed to
 * the event listener together with its sid and sequence.
 */
package app.core;

import android.app.Application;
import android.text.TextUtils;

import com.dallevex.cast.control.OnEventNotifyListener;
import com.dallevex.cast.http.IHTTPSession;
import com.dallevex.cast.http.request.Method;
import com.dallevex.cast.http.response.Response;
import com.dallevex.cast.http.response.Status;

import java.nio.charset.Charset;
import java.util.Map;

import okio.BufferedSource;
import okio.Okio;

public class NotifyHttpServer extends LocalHttpServer {

    private final static String CONTENT_TYPE = "text/plain";
    public OnEventNotifyListener eventListener;

    public NotifyHttpServer(Application application) {
        super(application, 8081);
    }

    public final Response plainResponse(Status status) {
        return Response.newFixedLengthResponse(status, CONTENT_TYPE, "");
    }

    public void setEventListener(OnEventNotifyListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public Response serve(IHTTPSession session) {

        // The cast is outside the try, so a session of another type throws ClassCastException out
        // of serve instead of getting an error response.
        CastHttpSession _session = (CastHttpSession) session;
        try {
            // 1.check method
            if (!Method.NOTIFY.equals(_session.getMethod())) {
                return plainResponse(Status.METHOD_NOT_ALLOWED);
            }
            Map<String, String> headers = _session.getHeaders();
            if (null == headers) {
                return plainResponse(Status.BAD_REQUEST);
            }

            String sid = headers.get("sid");
            String ts = headers.get("nts");
            String nt = headers.get("nt");
            String seq = headers.get("seq");

            // 2.check nt
            if (!UpnpEventUtils.isUpnpEvent(nt)) {
                return plainResponse(Status.BAD_REQUEST);
            }

            // 3.check ts
            if (!NotifyTsValidator.isUpnpPropChange(ts)) {
                return plainResponse(Status.BAD_REQUEST);
            }

            // 4.check sid
            if (TextUtils.isEmpty(sid)) {
                return plainResponse(Status.BAD_REQUEST);
            }

            // 5.check seq
            int sequence = 0;
            // A missing or non-numeric seq makes Integer.valueOf throw, and a negative one is
            // refused too: seq 7 passes, while -1 and abc both yield 400.
            Exception seqException = null;
            try {
                sequence = Integer.valueOf(seq);
            } catch (Exception e) {
                seqException = e;
            }
            if (null != seqException || sequence < 0) {
                return plainResponse(Status.BAD_REQUEST);
            }

            // 6.read body
            long length = _session.getContentLength();

            if (length <= 0) {
                return plainResponse(Status.BAD_REQUEST);
            }

            BufferedSource bufferedSource = Okio.buffer(Okio.source(_session.getInputStream()));

            // Exactly length bytes are read; if the stream ends sooner, Okio throws and the outer
            // catch answers 500.
            String all = bufferedSource.readByteString(length).string(Charset.forName("UTF-8"));

            // An empty body or a missing listener still yields 200 OK, without notifying anyone.
            if (!TextUtils.isEmpty(all) && null != eventListener) {
                eventListener.onEvent(sid, sequence, all);
            }

            return plainResponse(Status.OK);

        } catch (Exception e) {
            e.printStackTrace();

            return plainResponse(Status.INTERNAL_ERROR);
        }
    }
}
