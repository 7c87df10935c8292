/*
 * Flow-channel subclass with no behavior of its own: it passes its id, parent view group and
 * FlowLightExecutor straight to FlowChannel.
 */
package app.core;

import android.view.ViewGroup;

import com.duowan.kiwi.channel.effect.impl.flowlight.channel.FlowChannel;
import com.duowan.kiwi.channel.effect.impl.flowlight.executor.FlowLightExecutor;

public class FlowLightChannel extends FlowChannel {

    public FlowLightChannel(int id, ViewGroup pComponent, FlowLightExecutor executor) {
        super(id, pComponent, executor);
    }
}
