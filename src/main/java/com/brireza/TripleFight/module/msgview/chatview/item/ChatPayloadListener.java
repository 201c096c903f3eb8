/*
 * Callback interface that receives a TagMessage through onPayload.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import com.brireza.TripleFight.module.chat.message.TagMessage;

public interface ChatPayloadListener
{
	void onPayload(TagMessage msg);
}
