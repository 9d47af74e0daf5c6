/*
 * Holds the type_3 attachment inside TypeData as five strings: a flash variable, a preview image,
 * a host, a source and a title.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * @annotation type_3 的实体类
 * **/
public class TypeThree implements Serializable {

	private static final long serialVersionUID = -7548699174104154311L;
	private String flashvar;
	private String flashimg;
	private String host;
	private String source;
	private String title;

	public TypeThree() {
		super();
	}

	/**
	 * The arguments run flashvar, flashimg, host, source, title, matching the field order. All
	 * five are Strings, so a swapped pair still compiles.
	 */
	public TypeThree(String flashvar, String flashimg, String host,
			String source, String title) {
		super();
		this.flashvar = flashvar;
		this.flashimg = flashimg;
		this.host = host;
		this.source = source;
		this.title = title;
	}

	public String getFlashimg() {
		return flashimg;
	}

	public String getFlashvar() {
		return flashvar;
	}

	public String getHost() {
		return host;
	}

	public String getSource() {
		return source;
	}

	public String getTitle() {
		return title;
	}

	public void setFlashimg(String flashimg) {
		this.flashimg = flashimg;
	}

	public void setFlashvar(String flashvar) {
		this.flashvar = flashvar;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
