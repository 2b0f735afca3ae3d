/*
 * Carries a component's display settings (name, view style, ad bar flag, channel style and
 * platform URL) as five String properties set and read through plain accessors. There are no
 * defaults, parsing or validation.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

public class CompenInfo {
	private String componentName;
	private String viewStyle;
	/**
	 * showAdbar is text rather than a boolean, so callers decide which values mean show and hide.
	 */
	private String showAdbar;
	private String channelStyle;
	private String platformUrl;

	public CompenInfo() {
		// refers to Hack from this class
		Class<Hack> hackClass = Hack.class;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String getViewStyle() {
		return viewStyle;
	}

	public void setViewStyle(String viewStyle) {
		this.viewStyle = viewStyle;
	}

	public String getShowAdbar() {
		return showAdbar;
	}

	public void setShowAdbar(String showAdbar) {
		this.showAdbar = showAdbar;
	}

	public String getChannelStyle() {
		return channelStyle;
	}

	public void setChannelStyle(String channelStyle) {
		this.channelStyle = channelStyle;
	}

	public String getPlatformUrl() {
		return platformUrl;
	}

	public void setPlatformUrl(String platformUrl) {
		this.platformUrl = platformUrl;
	}
}
