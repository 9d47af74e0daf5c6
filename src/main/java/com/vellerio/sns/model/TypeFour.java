/*
 * Holds the song URL string for type_4 data inside TypeData; an instance can be built empty or
 * from that URL.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * @annotation type_4的实体类
 * */
public class TypeFour implements Serializable {

	private static final long serialVersionUID = 7109095562215831529L;
	private String songurl;

	public TypeFour() {
		super();
	}

	public TypeFour(String songurl) {
		super();
		this.songurl = songurl;
	}

	public String getSongurl() {
		return songurl;
	}

	public void setSongurl(String songurl) {
		this.songurl = songurl;
	}

}
