/*
 * A mutable holder for the current user, shared as SqAdApplication.modelUser. DbOperate saves and
 * restores only the uuid, mobile, share code and registration flag; money and points come from
 * replies and stay in memory.
 */
package com.dalralio.ad.model;

/**
 * 当前用户
 */
public class ModelUser {

	/**
	 * Null until it is loaded or set; dobusiness sends it only when it is non-blank.
	 */
	private String UUID;
	private String mobile;
	private String sharecode;
	private boolean is_register;
	private String money;
	private String points;

	public String getUUID() {
		return UUID;
	}

	public void setUUID(String uUID) {
		UUID = uUID;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getSharecode() {
		return sharecode;
	}

	public void setSharecode(String sharecode) {
		this.sharecode = sharecode;
	}

	public boolean isIs_register() {
		return is_register;
	}

	public void setIs_register(boolean is_register) {
		this.is_register = is_register;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}
}
