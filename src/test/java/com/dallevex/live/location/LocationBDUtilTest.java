package com.dallevex.live.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LocationBDUtilTest {

    private static BDLocation fix(int locType) {
        BDLocation location = new BDLocation();
        location.locType = locType;
        return location;
    }

    /** A failed fix is handed to the waiting listener but not kept; a good one is kept; listeners hear once. */
    @Test
    public void keepsOnlyGoodFixesAndListenersHearOnce() {
        LocationBDUtil util = new LocationBDUtil(null);
        final List<BDLocation> heard = new ArrayList<>();
        LocationBDUtil.ReceiveListener listener = new LocationBDUtil.ReceiveListener() {
            @Override
            public void onLocationReceived(BDLocation location) {
                heard.add(location);
            }

            @Override
            public void onLocationStarted() {
            }

            @Override
            public void onLocationStopped() {
            }
        };
        util.addListener(listener);
        util.addListener(listener);

        BDLocation failed = fix(167);
        util.onReceiveLocation(failed);
        assertNull(util.getLastLocation());
        assertEquals(1, heard.size());
        assertSame(failed, heard.get(0));

        BDLocation good = fix(161);
        util.onReceiveLocation(good);
        assertSame(good, util.getLastLocation());
        assertEquals(1, heard.size());
    }

    /** A null fix from the client is handed to the waiting listener as a failure instead of throwing. */
    @Test
    public void nullFixStillReachesWaitingListener() {
        LocationBDUtil util = new LocationBDUtil(null);
        final List<BDLocation> heard = new ArrayList<>();
        util.addListener(new LocationBDUtil.ReceiveListener() {
            @Override
            public void onLocationReceived(BDLocation location) {
                heard.add(location);
            }

            @Override
            public void onLocationStarted() {
            }

            @Override
            public void onLocationStopped() {
            }
        });

        util.onReceiveLocation(null);

        assertNull(util.getLastLocation());
        assertEquals(1, heard.size());
        assertNull(heard.get(0));
    }
}
