/*
 * Immutable title, time, source and body of one news article, filled by ModelNews.parseNewsDetail.
 * It is Serializable so it can travel inside a serialized ModelNews.
 */
package com.dalralio.ad.model;

import java.io.Serializable;

public class ModelNewsDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String newstitle;
	private String addtime;
	private String source;
	private String contents;

	public ModelNewsDetail(String newstitle, String addtime, String source, String contents) {
		this.newstitle = newstitle;
		this.addtime = addtime;
		this.source = source;
		this.contents = contents;
	}

	public String getNewstitle() {
		return newstitle;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getSource() {
		return source;
	}

	public String getContents() {
		return contents;
	}
}
