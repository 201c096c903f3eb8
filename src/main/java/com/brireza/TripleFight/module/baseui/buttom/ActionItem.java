package com.brireza.TripleFight.module.baseui.buttom;

/**
 * One row of a bottom sheet: an id reported back on a click, a title and a text colour (0 keeps
 * the default colour).
 */
public class ActionItem {
	private int id;
	private String title;
	private int textColor;

	public ActionItem(int id, String title) {
		this(id, title, 0);
	}

	public ActionItem(int id, String title, int textColor) {
		this.id = id;
		this.title = title;
		this.textColor = textColor;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getTextColor() {
		return textColor;
	}
}
