package com.duowan.live.live.living.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.live.live.living.vote.api.VoteLivingManager;
import com.duowan.live.live.living.vote.api.VoteOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.core.MediaModel;
import app.core.ModelData;
import app.core.PubTextEvent;
import app.core.VoteRequest;

/**
 * A barrage vote: each chat message equal to an option's text is one vote for that option, other
 * messages count for none, and the result carries the request's title and time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoteResultCollectorTest {

    private static VoteRequest.RequestOption option(int id, String text) {
        VoteRequest.RequestOption option = new VoteRequest.RequestOption();
        option.id = id;
        option.text = text;
        return option;
    }

    private static PubTextEvent message(String content) {
        MediaModel model = new MediaModel();
        model.content = content;
        return new PubTextEvent(model);
    }

    @Test
    public void barrageVoteCountsMatchingMessages() {
        VoteRequest request = new VoteRequest();
        request.type = 1;
        request.name = "Which song?";
        request.time = 60;
        request.items = new ArrayList<>();
        request.items.add(option(1, "A"));
        request.items.add(option(2, "B"));

        VoteResultCollector collector = new VoteResultCollector();
        collector.start(request);
        collector.onPubText(message("B"));
        collector.onPubText(message("C"));
        collector.onPubText(message("B"));

        ModelData result = collector.getCurrentResult();
        assertEquals("Which song?", result.title);
        assertEquals(60, result.countDown);
        assertEquals(0, result.options.get(0).votes);
        assertEquals(2, result.options.get(1).votes);
        collector.dispose();
    }

    /**
     * A manager made without a callback (or whose callback is gone) still starts and closes a
     * vote; it just shows no icon.
     */
    @Test
    public void voteStartsAndClosesWithoutCallback() {
        VoteRequest request = new VoteRequest();
        request.type = 1;
        request.name = "Which song?";
        request.time = 60;
        request.items = new ArrayList<>();
        request.items.add(option(1, "A"));
        request.items.add(option(2, "B"));

        VoteLivingManager manager = new VoteLivingManager(new VoteOption(), null);
        manager.onVoteStart(request);
        assertTrue(manager.isVoteStarted());
        manager.onVoteClose();
        assertFalse(manager.isVoteStarted());
        manager.mVoteResultCollector.dispose();
    }
}
