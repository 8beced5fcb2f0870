/*
 * Immutable id and display name of one nearby category, as parsed from the sort reply.
 */
package com.dalralio.ad.model;

public class ModelNearBySort {

	private String sortid;
	private String sortname;

	public ModelNearBySort(String sortid, String sortname) {
		this.sortid = sortid;
		this.sortname = sortname;
	}

	public String getSortid() {
		return sortid;
	}

	public String getSortname() {
		return sortname;
	}
}
