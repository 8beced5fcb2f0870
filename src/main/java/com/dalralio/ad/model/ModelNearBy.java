/*
 * An immutable value for one nearby shop, holding the name, distance and image text exactly as the
 * reply gave them.
 */
package com.dalralio.ad.model;

/**
 * 附近商家
 */
public class ModelNearBy {

	private String shopname;
	private String distance;
	private String shopimg;

	public ModelNearBy(String shopname, String distance, String shopimg) {
		this.shopname = shopname;
		this.distance = distance;
		this.shopimg = shopimg;
	}

	public String getShopname() {
		return shopname;
	}

	public String getDistance() {
		return distance;
	}

	public String getShopimg() {
		return shopimg;
	}
}
