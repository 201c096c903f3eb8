/*
 * Callback interface that receives selected text through onTextSelected.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

public interface ChatTextListener
{
	void onTextSelected(String text);
}
