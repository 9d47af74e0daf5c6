/*
 * Empty Serializable type holding no data, with a fixed serialVersionUID.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * @annotation type_0的实体类
 */
public class TypeZero implements Serializable {

	private static final long serialVersionUID = -2284405129163370571L;

	public TypeZero() {
		super();
	}

}
