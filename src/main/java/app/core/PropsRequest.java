/*
 * Describes one props-loading request, identified by presenter uid, channel ids, template and a
 * startup flag. Its timestamps are recorded as its state moves through querying, loading and
 * completion. setState stamps wall-clock times, timingText turns them into query and load
 * durations, and isFinished is true once the state is Success or Failure. Two matchUp overloads
 * compare the identity fields against live-room info or against another request.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.props.api.bean.PropsState;
import com.duowan.kiwi.props.impl.impl.PropsTemplate;

public final class PropsRequest {
    public final long presenterUid;
    public final long sid;
    public final long subSid;
    public final PropsTemplate template;
    public final boolean startup;

    /**
     * volatile makes a new state visible to other threads without locking; the timestamp fields
     * are plain longs.
     */
    public volatile PropsState state;
    public final String label;
    public long queryTime, loadTime, finishTime;

    public PropsRequest(long presenterUid, long sid, long subSid, PropsTemplate template, boolean startup) {
        this.presenterUid = presenterUid;
        this.sid = sid;
        this.subSid = subSid;
        this.template = template;
        this.startup = startup;

        if (startup) {
            // The label is what toString returns; startup requests leave out the uid.
            label =String.format("(%s,startup)", template);
        } else {
            label = String.format("(%s,%d)", template, presenterUid);
        }
    }

    public static PropsRequest ofTemplate(PropsTemplate template) {
        // Ids of -1 mean matchUp against live info succeeds only when that info also reports -1.
        return new PropsRequest(-1, -1, -1, template, false);
    }

    public boolean isStartup() {
        return startup;
    }

    public String timingText() {
        // Example: query 1000, load 1300, finish 1800 gives "[Q:300,L:500]". A phase that was
        // never stamped stays 0, which skews the durations.
        return String.format("[Q:%d,L:%d]", loadTime - queryTime, finishTime - loadTime);
    }

    public long getPresenterUid() {
        return presenterUid;
    }

    public PropsState getState() {
        return state;
    }

    public PropsTemplate getTemplate() {
        return template;
    }

    public long getSid() {
        return sid;
    }

    public boolean isFinished() {
        return state == PropsState.Success || state == PropsState.Failure;
    }

    public void setState(PropsState state) {
        this.state = state;
        // Any state other than these four is stored without stamping a time.
        switch (state) {
            case Querying:
                queryTime = System.currentTimeMillis();
                break;
            case Loading:
                loadTime = System.currentTimeMillis();
                break;
            case Failure:
                // fall down intentionally..
            case Success:
                finishTime = System.currentTimeMillis();
                break;
        }
    }

    public boolean matchUp(@NonNull final ILiveInfo liveInfo) {
        return liveInfo.getPresenterUid() == this.presenterUid
                && liveInfo.getSid() == this.sid
                && liveInfo.getSubSid() == this.subSid;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Unlike the live-info overload, this also compares the startup flag and the template, and the
     * template is compared by reference.
     */
    public boolean matchUp(@NonNull PropsRequest param) {
        if (this.presenterUid != param.presenterUid) {
            return false;
        }
        if (this.sid != param.sid) {
            return false;
        }
        if (this.subSid != param.subSid) {
            return false;
        }
        if (this.startup != param.startup) {
            return false;
        }
        if (this.template != param.template) {
            return false;
        }
        return true;
    }
}
