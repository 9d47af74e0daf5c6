/*
 * Empty Serializable type with a fixed serialVersionUID and only a no-argument constructor.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * @annotation from_data 的实体类
 */
public class FromData implements Serializable {

	private static final long serialVersionUID = 3169724601847532018L;

	public FromData() {
		super();
	}

}
