/*
 * Serializable entry for a user who can be mentioned, holding the friend's uid, display name and
 * avatar, all as strings.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * @某人
 */
public class Atwho implements Serializable {
	private static final long serialVersionUID = 8801955540905784925L;

	private String fUid;
	private String friendHeadPic;
	private String friendUserName;

	public Atwho() {

	}

	/**
	 * The argument order is uid, then name, then avatar, which differs from the order the fields
	 * are declared in.
	 */
	public Atwho(String fUid, String friendUserName, String friendHeadPic) {
		this.fUid = fUid;
		this.friendUserName = friendUserName;
		this.friendHeadPic = friendHeadPic;
	}

	public String getFriendHeadPic() {
		return friendHeadPic;
	}

	public String getFriendUserName() {
		return friendUserName;
	}

	/**
	 * The accessors keep the lower-case f of the field name: getfUid and setfUid.
	 */
	public String getfUid() {
		return fUid;
	}

	public void setFriendHeadPic(String friendHeadPic) {
		this.friendHeadPic = friendHeadPic;
	}

	public void setFriendUserName(String friendUserName) {
		this.friendUserName = friendUserName;
	}

	public void setfUid(String fUid) {
		this.fUid = fUid;
	}

}
