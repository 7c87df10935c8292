package com.duowan.kiwi.discovery.impl;

import android.os.Parcelable;

import com.duowan.HUYA.VideoTopic;
import com.duowan.kiwi.discovery.api.IDiscoveryFactory;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.IViewComponentContext;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickCallback;

/**
 * Builds the discovery page's topic row: every VideoTopic becomes one DiscoveryTopicInnerObject, in
 * the order given, and the row's view type is resolved by the topic component's name.
 */
public class DiscoveryFactoryImpl implements IDiscoveryFactory {

    private static final String TOPIC_COMPONENT = "com.duowan.kiwi.discovery.component.DiscoveryTopicComponent";

    /**
     * Key of the topic list in the row view object's extra bundle.
     */
    public static final String KEY_TOPICS = "topics";

    @Override
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> parseDiscoveryTopic(List<VideoTopic> videoTopics, DiscoveryTopicEvent topicEvent) {
        ArrayList<DiscoveryTopicInnerObject> topics = new ArrayList<>();
        for (int i = 0; i < videoTopics.size(); i++) {
            VideoTopic videoTopic = videoTopics.get(i);
            DiscoveryTopicInnerObject topic = new DiscoveryTopicInnerObject();
            topic.coverUrl = videoTopic.sTopicCover;
            topic.title = videoTopic.sTopicTitle;
            topic.topicId = videoTopic.iTopicId;
            topic.position = i;
            topics.add(topic);
        }
        BaseViewObject viewObject = new BaseViewObject();
        viewObject.mExtraBundle.putParcelableArrayList(KEY_TOPICS, topics);
        return new LineItemBuilder<BaseViewObject, DiscoveryTopicEvent>()
                .setLineViewType(IViewComponentContext.getInstance().getTypeFromName(TOPIC_COMPONENT))
                .setViewObject(viewObject)
                .setLineEvent(topicEvent)
                .build();
    }
}
