/*
 * Callback interface that receives a TextAtMessage through onAction.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import com.brireza.TripleFight.module.chat.message.TextAtMessage;

public interface ChatActionListener
{
	void onAction(TextAtMessage msg);
}
