/*
 * Holds one thumbnail URL string and is the element type of both the type_1 and type_9 lists in
 * TypeData. An instance can be built empty or with the URL directly.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * @annotation typeImg 的实体类,type_1 和type_9 的对应实体
 */
public class TypeOne implements Serializable {

	private static final long serialVersionUID = 90621243656979432L;
	private String thumbmiddleurl;

	public TypeOne() {
		super();
	}

	public TypeOne(String thumbmiddleurl) {
		super();
		this.thumbmiddleurl = thumbmiddleurl;
	}

	public String getThumbmiddleurl() {
		return thumbmiddleurl;
	}

	public void setThumbmiddleurl(String thumbmiddleurl) {
		this.thumbmiddleurl = thumbmiddleurl;
	}

}
