package app.core;

/**
 * Bus event with no payload, sent by DynamicPresenter after a full refresh; SkillDetailPresenter
 * waits for it, with SkillDetailCommentCountEvent, before choosing the tab.
 */
public class SkillDetailDynamicEvent {

}
