package app.core;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bitrate titles of the room (the name of the bitrate played, and a red dot while an HDR
 * bitrate is offered and the user has not yet looked at the bitrate panel).
 */
public class BitrateTitleHelper {
    public final List<Pair<TextView, View>> titles = new CopyOnWriteArrayList<>();
    public MultiStreamInfo3 stream;

    public void onAttach(Pair<TextView, View> titleInfo, MultiStreamInfo3 stream) {
        if (titleInfo != null && !titles.contains(titleInfo)) {
            titles.add(titleInfo);
        }
        if (stream != null) {
            this.stream = stream;
        }
        refresh();
    }

    public void onDetach(Pair<TextView, View> titleInfo) {
        titles.remove(titleInfo);
    }

    /**
     * Opening the bitrate panel shows the HDR bitrate, so the red dot is used up.
     */
    public void onCdnPanelShown() {
        if (findHdr() != null) {
            DeviceCapability.setHdrRedDotConsumed(true);
        }
    }

    public void refresh() {
        MultiBitrateInfo current = findCurrent();
        boolean showRedDot = findHdr() != null && !DeviceCapability.isHdrRedDotConsumed();
        for (Pair<TextView, View> title : titles) {
            if (title.first != null && current != null) {
                title.first.setText(current.getDisplayName());
            }
            if (title.second != null) {
                title.second.setVisibility(showRedDot ? View.VISIBLE : View.GONE);
            }
        }
    }

    private List<MultiBitrateInfo> currentBitrates() {
        MultiStreamInfo3 info = stream;
        if (info == null || info.getLines() == null) {
            return null;
        }
        for (ABSLine line : info.getLines()) {
            if (line.getLineIndex() == info.getLineIndex()) {
                return line.getBitrateInfoList();
            }
        }
        return null;
    }

    private MultiBitrateInfo findCurrent() {
        List<MultiBitrateInfo> bitrates = currentBitrates();
        if (bitrates != null) {
            for (MultiBitrateInfo bitrate : bitrates) {
                if (bitrate.hasBitrate(stream.getQuality())) {
                    return bitrate;
                }
            }
        }
        return null;
    }

    private MultiBitrateInfo findHdr() {
        List<MultiBitrateInfo> bitrates = currentBitrates();
        if (bitrates != null) {
            for (MultiBitrateInfo bitrate : bitrates) {
                if (bitrate.isHDR()) {
                    return bitrate;
                }
            }
        }
        return null;
    }
}
