/*
 * Runs a vote locally and broadcasts its tally. start copies the request into mResult, enables
 * FeatureToggle and arms a countdown; each tick writes the seconds left and sends the result as a
 * VoteModelRefreshEvent through ResultNotifier. While mEligible is true, gift broadcasts count
 * toward type 2 votes and published text toward type 1 votes, and each change is sent again; these
 * slots fire only after register. When the countdown ends it calls finish, which reports END,
 * while cancel reports NO.
 */
package com.duowan.live.live.living.vote;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.callback.CommonNobleCallback;

import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.FeatureToggle;
import app.core.ModelData;
import app.core.PubTextEvent;
import app.core.VoteModelRefreshEvent;
import app.core.VoteRequest;

public class VoteResultCollector {
    //结果收集后，通过slot通知改变
    public ResultNotifier mNotifier = new ResultNotifier();
    public CountdownTimer mCountdown = new CountdownTimer() {
        @Override
        public void onTick(long millisUntilFinished) {
            ensureResult();
            // The int cast applies before the division, so milliseconds truncate to whole seconds:
            // 29500 ms becomes 29.
            mResult.countDown = (int) millisUntilFinished / 1000;
            mNotifier.notify(mResult);
        }

        @Override
        public void onFinish() {
            finish();
        }
    };
    public VoteRequest mRequest;
    public ModelData mResult;
    /**
     * Gates counting in onGiftNotice and onPubText; it is true from start until cancel or finish.
     */
    public boolean mEligible = false;

    /**
     * A new collector reports NO, so isVoting is false until start.
     */
    public VoteResultCollector() {
        mResult = new ModelData();
        mResult.status = VoteStatus.NO;
    }

    public void dispose() {
        FeatureToggle.getInstance().setEnabled(false);

        mCountdown.stop();
        mCountdown = null;

        mNotifier = null;

        if (mResult != null) {
            mResult.reset();
            mResult = null;
        }
    }

    public void start(VoteRequest request) {
        mRequest = request;

        // reset clears the previous vote before the new status, type, duration in seconds and
        // title are written.
        mResult.reset();
        mResult.status = VoteStatus.START;

        mResult.type = request.type;
        mResult.countDown = request.time;
        mResult.title = request.name;
        //1.add option
        if (CrashSafeListUtil.get(request.items, 0, null) != null) {
            mResult.addVoteOption(
                    CrashSafeListUtil.get(request.items, 0, null).id,
                    CrashSafeListUtil.get(request.items, 0, null).text,
                    CrashSafeListUtil.get(request.items, 0, null).extras
            );
        }
        if (CrashSafeListUtil.get(request.items, 1, null) != null) {
            mResult.addVoteOption(
                    CrashSafeListUtil.get(request.items, 1, null).id,
                    CrashSafeListUtil.get(request.items, 1, null).text,
                    CrashSafeListUtil.get(request.items, 1, null).extras
            );
        }

        //2.start countdown
        mEligible = true;
        FeatureToggle.getInstance().setEnabled(true);

        // request.time is in seconds while arm takes milliseconds from elapsedRealtime, so the
        // deadline ignores wall-clock changes.
        mCountdown.arm(request.time * 1000);
        mCountdown.start();
    }

    /**
     * Abandons the vote: counting stops, pending ticks are removed, and the NO status makes
     * VoteLivingInfoManager hide both views.
     */
    public void cancel() {
        mEligible = false;
        // 通知之前停止计时器和投票功能
        FeatureToggle.getInstance().setEnabled(false);
        mCountdown.stop();
        // 通知主持投票结束
        mResult.status = VoteStatus.NO;
        mNotifier.notify(mResult);
    }

    /**
     * Called by the countdown when time runs out; END keeps the final counts on screen while
     * mEligible blocks further votes.
     */
    public void finish() {
        mEligible = false;
        mCountdown.stop();
        mResult.status = VoteStatus.END;
        mNotifier.notify(mResult);
    }

    public ModelData getCurrentResult() {
        return mResult;
    }

    /**
     * True during both START and END, so a finished vote still counts until cancel sets NO.
     */
    public boolean isVoting() {
        return mResult != null && !mResult.status.equals(VoteStatus.NO);
    }

    public void register() {
        ArkUtils.register(this);
    }

    public void unregister() {
        ArkUtils.unregister(this);
    }

    //gift vote
    @IASlot(executorID = 1)
    public void onGiftNotice(CommonNobleCallback.SendItemBroadcast giftSubBroadcastNotice) {
        if (giftSubBroadcastNotice == null || giftSubBroadcastNotice.packet == null) {
            L.error("VoteResultCollector", "giftSubBroadcastNotice == null || giftSubBroadcastNotice.info == null");
            return;
        }
        // mEligible becomes true only in start after mRequest is set, so the short-circuit never
        // reads mRequest before a vote begins.
        if (!mEligible || mRequest.type != 2 || mRequest.items == null) {
            return;
        }

        // A gift counts when its item type equals an option id, and the whole item count is added
        // as votes (10 items add 10). The first matching option ends the loop.
        for (VoteRequest.RequestOption requestOption : mRequest.items) {
            if (requestOption.id == giftSubBroadcastNotice.packet.iItemType) {
                //1. 找到投给了哪个选项
                ModelData.InfoOption infoOption = null;
                //2.刷新票数
                List<ModelData.InfoOption> list = mResult.options;
                for (ModelData.InfoOption existInfoOption :list ) {
                    if (existInfoOption.id == requestOption.id) {
                        infoOption = existInfoOption;
                        break;
                    }
                }
                // A result option that start did not seed is created on its first vote and carries
                // only the id.
                if (infoOption == null) {
                    infoOption = new ModelData.InfoOption();
                    infoOption.id = requestOption.id;
                    CrashSafeListUtil.add(list, infoOption);
                }
                infoOption.votes += giftSubBroadcastNotice.packet.iItemCount;
                mNotifier.notify(mResult);
                break;
            }
        }
    }

    //user pub text
    @IASlot(executorID = 1)
    public void onPubText(PubTextEvent info) {
        if (info == null || info.mediaModel == null) {
            L.error("VoteResultCollector", "pubTextNotice == null || pubTextNotice.info == null");
            return;
        }
        if (!mEligible || mRequest.type != 1 || mRequest.items == null || info.mediaModel == null) {
            return;
        }
        // A message counts only when its content equals an option text exactly. Each such message
        // adds one vote, repeats included.
        for (VoteRequest.RequestOption requestOption : mRequest.items) {
            if (String.valueOf(requestOption.text).equals(info.mediaModel.content)) {
                //1. 找到投给了哪个选项
                ModelData.InfoOption infoOption = null;
                //2.刷新票数
                List<ModelData.InfoOption> list = mResult.options;
                // Result options are matched by text here, unlike the id match in the gift path.
                for (ModelData.InfoOption existInfoOption :list ) {
                    if (String.valueOf(existInfoOption.text).equals(requestOption.text)) {
                        infoOption = existInfoOption;
                        break;
                    }
                }
                if (infoOption == null) {
                    infoOption = new ModelData.InfoOption();
                    infoOption.id = requestOption.id;
                    infoOption.text = requestOption.text;
                    CrashSafeListUtil.add(list, infoOption);
                }
                infoOption.votes++;
                mNotifier.notify(mResult);
                break;
            }
        }
    }

    /**
     * mResult is set to null only in dispose; this recreates it before a tick writes countDown.
     */
    public final void ensureResult() {
        if (mResult == null) {
            mResult = new ModelData();
        }
    }

    /**
     * Every change leaves the collector through this call, wrapped in a new VoteModelRefreshEvent.
     */
    public static class ResultNotifier {
        public void notify(ModelData modelData) {
            ArkUtils.send(new VoteModelRefreshEvent(modelData));
        }
    }

    /**
     * Self-rescheduling countdown: start posts one message, and each message either finishes or
     * ticks and posts the next, until stop.
     */
    public static abstract class CountdownTimer {
        private static final int MSG = 1;
        public boolean stopped;
        public long endTime;
        public int interval = 1000;

        public void arm(int duration) {
            endTime = SystemClock.elapsedRealtime() + duration;
        }

        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
        }

        public void stop() {
            stopped = true;
            handler.removeMessages(MSG);
        }

        public void start() {
            stopped = false;
            handler.sendMessage(handler.obtainMessage(MSG));
        }

        /**
         * Built with the no-argument Handler constructor, so messages run on the Looper of the
         * thread that creates the timer.
         */
        public Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                synchronized (CountdownTimer.class) {
                    // stop sets this flag as well as removing queued messages, so a message it did
                    // not remove returns without ticking.
                    if (stopped) {
                        return;
                    }
                    final long millisLeft = endTime - SystemClock.elapsedRealtime();
                    if (millisLeft <= 0) {
                        onFinish();
                    } else {
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);

                        // take into account user's onTick taking time to execute
                        long tickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                        long delay = 0;

                        //防止剩下没有1秒的时间而无法执行
                        if (millisLeft < interval) {
                            // With less than one interval left, the next message targets the
                            // deadline itself so onFinish runs on time. For example, 600 ms left
                            // and a 30 ms tick wait 570 ms; if the tick overran the deadline,
                            // delay stays 0.
                            long remaining = millisLeft - tickDuration;
                            if (remaining >= 0) {
                                delay = remaining;
                            }
                        } else {
                            // Subtracting the tick's own duration keeps ticks an interval apart,
                            // so a 30 ms tick waits 970 ms. A 2300 ms tick gives -1300, which the
                            // loop raises by whole intervals to 700, skipping the missed ticks.
                            delay = interval - tickDuration;

                            // special case: user's onTick took more than interval to
                            // complete, skip to next interval
                            while (delay < 0) delay += interval;
                        }

                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        };
    }
}
