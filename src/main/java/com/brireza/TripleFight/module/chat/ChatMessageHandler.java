/*
 * Routes Android Handler messages by their what code to refreshes on a MessageListModule. Code 1
 * converts the serialized "query_letterlist" into chat messages and passes them on with the flag.
 * Codes 2, 13, 17, 19, 20, 22 and 25 re-query the letter list, some of them after querying others.
 * Any other code does nothing.
 */
package com.brireza.TripleFight.module.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

import java.util.List;

class ChatMessageHandler extends Handler {


    final MessageListModule module;

    ChatMessageHandler(MessageListModule module) {
        this.module = module;
    }


    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        // The unboxing runs before the switch, so every message, even one with an ignored code,
        // needs a Boolean in obj.
        boolean flag = (boolean) msg.obj;
        switch (msg.what) {
            case 1: {
                List list = (List) bundle.getSerializable("query_letterlist");
                List whisperlist = ChatMessage.convertList(list);
                module.onWhisperListLoaded(flag, whisperlist);
            }
            break;
            case 2:
            case 13:
            case 19:
                module.queryLetterList();
                break;
            case 17: {
                bundle.getLong("userid");
                module.queryOthers();
                module.queryLetterList();
            }
            break;
            case 20:
            case 25: {
                module.queryOthers();
                module.queryLetterList();
            }
            break;
            case 22:
                String tick = bundle.getString("str");
                // Putting the constant first means a missing "str" skips queryOthers instead of
                // throwing.
                if (ChatType.sys_notice.toString().equals(tick)) {
                    queryOthersOnSysNotice();
                }
                module.queryLetterList();
                break;
            default:
                break;
        }

    }

    private void queryOthersOnSysNotice() {
        module.queryOthers();
    }
}
