/*
 * Plain holder for a titled group of option labels, used by OptionGroupView to build its title and
 * one button per option. Options must be set before that view is built.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import java.util.List;

/**
 * 选项组
 */
public final class OptionGroup
{
	/**
	 *标题
	 */
	private String title;
	
	/**
	 * 选项名
	 */
	private List<String> options;

	public final String getTitle()
	{
		return title;
	}

	public final void setTitle(String title)
	{
		this.title = title;
	}
	
	public final void setOptions(List<String> options)
	{
		this.options = options;
	}
	
	public final List<String> getOptions()
	{
		return options;
	}
}
