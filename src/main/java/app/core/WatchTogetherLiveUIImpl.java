/*
 * Implements IWatchTogetherLiveUI with a body that declares no members of its own.
 */
package app.core;

import com.duowan.kiwi.biz.paylive.IWatchTogetherLiveUI;

public class WatchTogetherLiveUIImpl implements IWatchTogetherLiveUI {
}
