/*
 * Chat message that carries its own text content and is placed in the custom category. The
 * three-argument constructor also fills in the conversation, sender, local id, type and display
 * width.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.msgview.chatview.ChatMessageType;

public class CustomChatMessage extends ChatMessage
{
    private String content;
	/**
	 * Public mutable flag, initially false; no method in this class reads it.
	 */
	public boolean selected= false;
	//初始化
	public CustomChatMessage()
	{
		this.setCategory( MessageCategory.CPT_Custome );
	}

	public CustomChatMessage(String mTalkId,String mTalkNick,String content)
	{
		setWhisperId( mTalkId );
		setTalkNick( mTalkNick );
		setSenderUid(App.uid);
		setContent( content );
		// The local id is created from this partly built message after the conversation, nickname,
		// sender and content are set.
		setLocalId( createLocalId(this));
        setType(ChatMessageType.CMT_custom_simple.getKey());
		// The width is computed after the type is set; BaseMessageItem.applyLayoutWidth later
		// converts it to a container width or margin.
		setDisplayWidth( calcDisplayWidth() );
		this.setCategory( MessageCategory.CPT_Custome );
	}

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
