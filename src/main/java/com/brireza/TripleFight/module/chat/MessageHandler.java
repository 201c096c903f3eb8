/*
 * Android Handler that turns coded messages into ChatManager work. Each message must carry a
 * Boolean in obj that says whether the result is new, plus a Bundle whose keys depend on the code:
 * a single message, a list of MessageExtras with channel and whisper ids, a profile, or a user id.
 * Send results, list loads, profile lookups and saves each go to the matching ChatManager method.
 * Codes not listed fall to default and are dropped.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.modules.ModuleRegistry;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.MessageType;
import com.brireza.TripleFight.module.chat.message.PicMessage;
import com.brireza.TripleFight.module.chat.message.VoiceMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;

import java.util.List;

class MessageHandler extends Handler {
	final ChatManager owner;

    MessageHandler(ChatManager manager) {
        this.owner = manager;
    }

    @Override
    public void handleMessage(final Message msg) {
        Bundle bundle = msg.getData();
        // Unboxing happens before the switch, so a null or non-Boolean obj throws even for codes
        // that are otherwise ignored.
        boolean isNew = ((Boolean) msg.obj).booleanValue();
        switch (msg.what) {
            // Code 3 notifies listeners using the message's own channel and whisper ids. It
            // resends the message only when the result is new.
            case 3:
                {
                    ChatMessage message = (ChatMessage) bundle.getSerializable("message");
                    this.owner.notifyMessage(message.getChannelId(), message.getWhisperId(), isNew, message);
                    if (isNew) {
                        this.owner.resendMessage(message);
                    }
                    break;
                }
            case 4:
            case 5:
            case 11:
            case 12:
            case 15:
            case 16:
            case 23:
            case 28:
            case 31:
                // These nine codes share one path; handleMessageResult reads the bundle itself.
                this.owner.handleMessageResult(bundle, isNew);
                break;
            case 6:
                {
                    ChatMessage message = (ChatMessage) bundle.getSerializable("message");
                    // Only voice and pic types are sent here, and any other type does nothing.
                    // Each send gets a callback that reports the message id or the failure back to
                    // this handler's owner.
                    if (MessageType.voice.toString().equals(message.getType())) {
                        this.owner.sendVoiceMessage((VoiceMessage) message, new VoiceMessageCallback(this, message));
                    }else if (MessageType.pic.toString().equals(message.getType())) {
                        this.owner.sendPicMessage((PicMessage) message, new PicMessageCallback(this, message));
                    }
                    break;
                }
            case 7:
                ChatMessage messageM7 = (ChatMessage) bundle.getSerializable("message");
                
                // Code 7 resends whatever the isNew flag says.
                this.owner.resendMessage(messageM7);
                break;
                
            case 8:
                // The extras are turned into messages and put in time order by MessageSorter
                // before notifyMessages sees them.
                List<ChatMessage> msg8 = ChatMessage.fromExtrasList( (List<MessageExtras>) bundle.getSerializable("messageList"));
                MessageSorter.sortByTime(msg8);
                String chid = bundle.getString("channelID");
                
                String wid = bundle.getString("whisperID");
                
                // Code 8 uses notifyMessages, while code 14 below does the same conversion and
                // sort but uses notifyMessagesWithTag.
                this.owner.notifyMessages(chid, wid, isNew, msg8);
                break;
                
            case 9:
                // A new result carries a cached profile under queryProfile. Otherwise only the
                // user id under userid is read, and the profile is loaded.
                if (isNew) {
                    
                    MessageExtras profileM9 = (MessageExtras) bundle.getSerializable("queryProfile");
                    
                    UserInfo user = UserInfo.fromProfile(profileM9);
                    
                    // A profile counts as fresh if its time is positive and its time plus 600 is
                    // still above server time. For example, with time 1000, a server time of 1500
                    // gives 1500 < 1600, so it is fresh. A server time of 1700 is stale, so the
                    // callback gets false first and then a reload starts.
                    if (ModuleRegistry.getAppModule().getServerTime() < user.getTime() + 600L && user.getTime() > 0L) {
                        
                        this.owner.invokeCallback(true, true, user.getUid(), user);
                    }else {
                        
                        this.owner.invokeCallback(false, true, user.getUid(), user);
                        
                        this.owner.loadUserProfile(user.getUid());
                    }
                }else {
                    
                    this.owner.loadUserProfile(bundle.getLong("userid"));
                }
                break;
            case 14:
                List<ChatMessage> msgs = ChatMessage.fromExtrasList((List<MessageExtras>) bundle.getSerializable("messageList"));
                
                MessageSorter.sortByTime(msgs);
                
                String chid14 = bundle.getString("channelID");
                
                String wid14 = bundle.getString("whisperID");
                
                this.owner.notifyMessagesWithTag(chid14, wid14, isNew, msgs);
                break;
                
            case 18:
                // Code 18 builds one message from extras under the key msg and notifies it with
                // that message's own channel and whisper ids.
                ChatMessage message18 = ChatMessage.fromExtras((MessageExtras) bundle.getSerializable("msg"));
                
                this.owner.notifyMessage(message18.getChannelId(), message18.getWhisperId(), isNew, message18);
                break;
                
            case 24:
            case 26:
                // Codes 24 and 26 save the base message only for new results; otherwise nothing
                // happens.
                if (isNew) {
                    ChatMessage baseMessage = (ChatMessage) bundle.getSerializable( "baseMessage");

                    this.owner.saveMessage(baseMessage);
                }
                break;
            
            default:
                break;
        }
    }
}
