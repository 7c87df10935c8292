/*
 * Read-only description of an anchor: name, avatar, uid, seat name and role flags.
 */
package com.duowan.kiwi.props.api.fragment.api;

public interface IAnchorInfo {

	public String getName();
	
	public String getAvatar();
	
	public long getUid();
	
	public boolean isMaster();

	public boolean isPresenter();
	
	public String getSeatName();
}
