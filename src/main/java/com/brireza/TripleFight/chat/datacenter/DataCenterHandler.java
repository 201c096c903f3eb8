/*
 * Runs data-center requests chosen by the integer message.what code. Each case reads its inputs
 * from the message's Bundle and calls one or more tables reached through the DatabaseThread:
 * friendTable, conversationTable, messageTable or settingTable. It then adds any result to that
 * same Bundle and replies through messageCenter.sendResult, sendUpdate or both, under the same
 * code. The Bundle is the shared contract: senders must put the keys a case reads, and listeners
 * get the same object back with results added. Most write cases treat a table return of -1 as
 * failure. Codes 3, 4, 7, 12, 30 and 31 write the contact or conversation row before the message
 * row.
 */
package com.brireza.TripleFight.chat.datacenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.ConvertUtil;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.ChatType;
import com.brireza.TripleFight.module.chat.MessageExtras;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.MessageType;
import com.brireza.TripleFight.module.message.RecentlyUserList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the data center's database operations by message type and reports each result
 * through the message center.
 */
class DataCenterHandler extends Handler {

    /**
     * Gives access to every table and to the message center. The handler keeps no state of its
     * own, so all persistence goes through this reference.
     */
    final DatabaseThread dataCenter;

    /**
     * Uses the no-argument Handler constructor, so messages are handled on the Looper of the
     * thread that creates this handler. That thread must already have a Looper when the
     * constructor runs.
     */
    DataCenterHandler(DatabaseThread dataCenter) {
        this.dataCenter = dataCenter;
    }

    /**
     * Writes a message row for codes 3 and 7. An own message not yet sent (no server id, a local
     * id) is stored as sending under its local id with msgid NULL, which the state update (code 5)
     * matches; any other message is stored under its server id.
     */
    private long insertMessage(String toid, String fromid, long sendId, long msgid, long localId, String extra, long time, String content, String type) {
        // Example: msgid 0 with localId 42 goes to insertMessageStatusThree, keyed by 42. msgid
        // 900 with any localId goes to insertMessageStatusTen, keyed by 900, and so does msgid 0
        // with localId 0.
        return msgid == 0 && localId != 0
                ? dataCenter.messageTable.insertMessageStatusThree(toid, fromid, sendId, localId, extra, time, content, type)
                : dataCenter.messageTable.insertMessageStatusTen(toid, fromid, sendId, msgid, extra, time, content, type);
    }

    /**
     * Each request is handled completely in one call on this handler's thread. Messages sent
     * without delay are taken one at a time in queue order, so a write queued before a read is
     * already done when that read runs.
     */
    @Override
    public void handleMessage(Message message) {
        // getData creates an empty Bundle when none was set. A missing key therefore yields null,
        // 0 or false in the cases below instead of failing here.
        Bundle b = message.getData();

        switch (message.what) {
            // Runs the caller's SQL string against friendTable and returns the rows under
            // query_letterlist. The reply is always success, whatever the row count.
            case 1:
                String sql = b.getString("sql");
                // The cast needs queryBySql to return an ArrayList instance, because
                // putSerializable below stores it as the list itself.
                ArrayList letterList = (ArrayList) dataCenter.friendTable.queryBySql(sql);
                b.putSerializable("query_letterlist", letterList);
                dataCenter.messageCenter.sendResult(1,
                        true, b);
                break;
            // Updates the profile fields of a friend row. A return of -1 is the only failure
            // signal; any other value, zero included, replies true.
            case 2:
                long nid = b.getLong("userid");
                String avatar = b.getString("avatar");
                String name = b.getString("nickname");
                String msg = b.getString("aboutme");
                // Read with getInt, so a request without isVip writes 0 for that field.
                int img = b.getInt("isVip");
                long r = dataCenter.friendTable.updateUserInfo(nid, avatar, name,
                        msg, img);
                if (r == -1) {
                    dataCenter.messageCenter.sendResult(2,
                            false, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            2,
                            true, b);
                }
                break;
            // Codes 3 and 4 share the parsing and contact update below. They differ in how the
            // message row is written and reported: 3 uses insertMessage and sends one result,
            // while 4 also stores local id and status and sends both an update and a result.
            case 3:
            case 4:
                ChatMessage mm = (ChatMessage) b.getSerializable("message");

                // Field mapping for the rest of this case: channel id goes to toid, whisper id to
                // fromid, sender uid to whisperid, and the message type, not the chat type, goes
                // to extra.
                String toid = mm.getChannelId();
                String fromid = mm.getWhisperId();
                long whisperid = mm.getSenderUid();
                long msgid = mm.getMsgId();
                String type = mm.getChatType();
                String content = mm.getRawContent();
                long time = mm.getTime();
                String extra = mm.getType();

                // A message with neither a channel id nor a whisper id is dropped with no reply at
                // all. A caller waiting on code 3 or 4 for such a message hears nothing.
                if (!TextUtils.isEmpty(toid) || !TextUtils.isEmpty(fromid)) {
                    // Puts the same message object back, so listeners can read it from the reply
                    // Bundle.
                    b.putSerializable("message", mm);
                    // Starts at 1 so that a channel-only message, with an empty fromid, skips the
                    // contact update and still counts as success when i is checked below.
                    long i = 1;
                    if (!TextUtils.isEmpty(fromid)) {
                        // Whisper chats update the friend list; any other chat type updates the
                        // conversation table, keyed by the whisper id. Example: a whisper from
                        // fromid 77 with no friend row inserts one, holding content, time and
                        // extra as its last message.
                        if (ChatType.whisper.toString().equals(type)) {
                            // 私聊消息
                            if (dataCenter.friendTable.getByUserId(fromid) == null) {
                                // Null nickname, avatar and about text and -1 are passed here.
                                // Only the last-message fields carry values from this message.
                                i = dataCenter.friendTable.insertUserInfo(
                                        fromid, null, null, null, -1,
                                        content, time, extra);
                            } else {
                                i = dataCenter.friendTable.updateUserInfoFields(
                                        fromid, null, null, null, -1,
                                        content, time, extra);
                            }
                        } else {
                            // For non-whisper chats, the same upsert pattern runs on the
                            // conversation row for fromid. The three null arguments and the
                            // content, time and extra values mirror the friend-row call.
                            if (dataCenter.conversationTable.findByOtherId(fromid) == null) {
                                i = dataCenter.conversationTable.insert(
                                        fromid, null, null,
                                        null, content, time, extra);
                            } else {
                                i = dataCenter.conversationTable.update(
                                        fromid, null, null, null,
                                        content, time, extra);
                            }
                        }
                    }
                    // A failed contact or conversation write stops before the message insert. No
                    // message row is then written for that failed entry, and the reply is false.
                    if (message.what == 3) {
                        if (i == -1) {
                            dataCenter.messageCenter.sendResult(
                                    3, false,
                                    b);
                        } else {
                            // The key column is chosen from msgid and local id inside
                            // insertMessage. An own unsent message is stored under its local id,
                            // any other under its server id.
                            long ui = insertMessage(toid,
                                    fromid, whisperid, msgid, mm.getLocalId(), extra, time,
                                    content, type);
                            if (ui == -1) {
                                dataCenter.messageCenter.sendResult(
                                        3, false,
                                        b);
                            } else {
                                dataCenter.messageCenter.sendResult(
                                        3, true,
                                        b);
                            }
                        }
                    } else if (message.what == 4) {
                        // On contact failure, code 4 sends the result before the update. On the
                        // message-row outcome it sends the update first. Listeners receive both in
                        // either order.
                        if (i == -1) {
                            dataCenter.messageCenter.sendResult(
                                    4,
                                    false, b);
                            dataCenter.messageCenter.sendUpdate(
                                    4,
                                    false, b);
                        } else {
                            // Unlike code 3, the sending path also stores the local id and status
                            // so that later state updates can match this row. A message without a
                            // local id (a received one) leaves cMsgid NULL, as code 3 does.
                            long ui = dataCenter.messageTable.insertMessageWithIds(toid,
                                    fromid, whisperid, mm.getLocalId() == 0 ? -1 : mm.getLocalId(),
                                    msgid, extra, time,
                                    content, mm.getStatus(), type);
                            // Both replies carry the same success flag, so update and result
                            // listeners see a matching outcome for the row insert.
                            if (ui == -1) {
                                dataCenter.messageCenter.sendUpdate(
                                        4,
                                        false, b);
                                dataCenter.messageCenter.sendResult(
                                        4,
                                        false, b);
                            } else {
                                dataCenter.messageCenter.sendUpdate(
                                        4,
                                        true, b);
                                dataCenter.messageCenter.sendResult(
                                        4,
                                        true, b);
                            }
                        }
                    }
                }

                break;
            // Finds the row by channel id, whisper id and local id, then writes the server id,
            // status, time and content. Example: an own message stored by code 3 under local id 42
            // and later acknowledged as msgid 900 gets 900 written into that row.
            case 5:
                ChatMessage message1 = (ChatMessage) b.getSerializable("message");
                b.putSerializable("message", message1);
                long ui6 = dataCenter.messageTable.updateByCMsgid(message1.getChannelId(),
                        message1.getWhisperId(), message1.getLocalId(), message1.getMsgId(),
                        message1.getStatus(), message1.getTime(), message1.getRawContent());
                // A status of 2 replies false even when the row update succeeded. Listeners see it
                // the same way as a failed write.
                if (ui6 == -1 || message1.getStatus() == 2) {
                    dataCenter.messageCenter.sendResult(
                            5,
                            false, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            5,
                            true, b);
                }

                break;

            // Matches the row by channel id, whisper id and local id, and passes only the new raw
            // content. No status, ids or time are passed to this call.
            case 6:
                ChatMessage message2 = (ChatMessage) b.getSerializable("message");
                long ui7 = dataCenter.messageTable.updateContentByCMsgid(message2.getChannelId(),
                        message2.getWhisperId(), message2.getLocalId(), message2.getRawContent());
                b.putSerializable("message", message2);
                if (ui7 == -1) {
                    dataCenter.messageCenter.sendResult(
                            6, false,
                            b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            6,
                            true, b);
                }
                break;
            // Code 7 uses insertMessage for the message row. A channel-only message skips the
            // friend list, and a message from a contact first upserts that contact's last-message
            // fields.
            case 7:
                ChatMessage message4 = (ChatMessage) b.getSerializable("message");
                String toid3 = message4.getChannelId();
                String fromid3 = message4.getWhisperId();
                long whisperid3 = message4.getSenderUid();
                String content3 = message4.getRawContent();
                long time3 = message4.getTime();
                long msgid3 = message4.getMsgId();
                String extra3 = message4.getType();
                String type3 = message4.getChatType();
                b.putSerializable("message", message4);
                // A resent copy has no server id yet: as an own message in code 3, it is stored
                // under its local id, so every copy is kept, not only the first.
                // channel-only message: store it without touching the contact list
                if (!TextUtils.isEmpty(toid3) && TextUtils.isEmpty(fromid3)) {
                    long ui11 = insertMessage(toid3, fromid3,
                            whisperid3, msgid3, message4.getLocalId(), extra3, time3, content3, type3);
                    if (ui11 == -1) {
                        dataCenter.messageCenter.sendResult(7, false, b);
                    } else {
                        dataCenter.messageCenter.sendResult(7, true, b);
                    }
                    break;
                }
                // Upserts only the last-message fields of the friend row for fromid3. A -1 from
                // either call replies false and skips the message row.
                long friendResult;
                if (dataCenter.friendTable.getByUserId(fromid3) == null) {
                    friendResult = dataCenter.friendTable.insertLastMessage(fromid3, content3, time3, extra3);
                } else {
                    friendResult = dataCenter.friendTable.updateLastMessage(fromid3, content3, time3, extra3);
                }
                if (friendResult == -1) {
                    dataCenter.messageCenter.sendResult(7, false, b);
                } else {
                    b.putSerializable("message", message4);
                    // The lookup uses the whisper id and the server msgid. If a row is found, none
                    // is inserted and the reply is still true. Example: msgid 900 from user 77
                    // delivered twice inserts one row and replies true both times.
                    if (dataCenter.messageTable.getMessageByCMsgid(fromid3, msgid3) == null) {
                        long ui12 = insertMessage(toid3, fromid3,
                                whisperid3, msgid3, message4.getLocalId(), extra3, time3, content3, type3);
                        if (ui12 == -1) {
                            dataCenter.messageCenter.sendResult(7, false, b);
                        } else {
                            dataCenter.messageCenter.sendResult(7, true, b);
                        }
                    } else {
                        dataCenter.messageCenter.sendResult(7, true, b);
                    }
                }
                break;
            // Loads the first page of a conversation from offset 0. The channel and whisper ids
            // are written back so listeners can tell which conversation the list belongs to.
            case 8:
                String toid1 = b.getString("channelID");
                String whisper = b.getString("whisperID");
                // Read from the number key and passed in the position where code 14 passes its
                // page size. It sets how many messages are returned, not where the page starts.
                int start = b.getInt("number");
                ArrayList list = (ArrayList) dataCenter.messageTable
                        .listMessagesByPage(toid1, whisper, 0, start);
                b.putSerializable("messageList", list);
                b.putString("channelID", toid1);
                b.putString("whisperID", whisper);
                dataCenter.messageCenter.sendResult(8,
                        true, b);
                break;
            // Looks up the stored profile by user id. On a miss it replies false with only the id;
            // on a hit it adds the profile under queryProfile and replies true.
            case 9:
                long uid = b.getLong("userid");
                MessageExtras profile = dataCenter.settingTable.findByChannelId(uid);
                if (profile == null) {
                    // Puts back the value just read under the same key, so the Bundle is left as
                    // it was.
                    b.putLong("userid", uid);
                    dataCenter.messageCenter.sendResult(9, false, b);
                } else {
                    b.putSerializable("queryProfile", profile);
                    dataCenter.messageCenter.sendResult(9, true, b);
                }
                break;
            // Upserts a profile row in settingTable from the request values. The reply profile is
            // built before the write, so listeners get the requested values under userProfile even
            // when the write fails and the reply is false.
            case 10:
                long id = b.getLong("userid");
                String name1 = b.getString("name");
                int gender = b.getInt("gender");
                String avatar1 = b.getString("avatar");
                String msg1 = b.getString("aboutme");
                int img1 = b.getInt("isVip");
                int score = b.getInt("rating");
                long lastUpdatedTime = b.getLong("time");

                MessageExtras profile1 = new MessageExtras();
                // Collects the request fields under the reply's own key names. The user id is
                // stored under channelID, not userid.
                Map<String, Object> feedBack = new HashMap<String, Object>();
                feedBack.put("channelID", id);
                feedBack.put("name", name1);
                feedBack.put("gender", gender);
                feedBack.put("avatar", avatar1);
                feedBack.put("aboutme", msg1);
                feedBack.put("isVip", img1);
                feedBack.put("rating", score);
                feedBack.put("time", lastUpdatedTime);
                profile1.setExtras(feedBack);
                b.putSerializable("userProfile", profile1);
                long sqlRecordID;
                // A profile found by findByChannelId is updated in place; otherwise a new row is
                // inserted. This keeps one settingTable row per id.
                MessageExtras profileInfo = dataCenter.settingTable.findByChannelId(id);
                if (profileInfo == null) {
                    sqlRecordID = dataCenter.settingTable.insert(id, name1, gender,
                            avatar1, msg1, img1, score, lastUpdatedTime);
                } else {
                    sqlRecordID = dataCenter.settingTable.update(id, name1, gender,
                            avatar1, msg1, img1, score, lastUpdatedTime);
                }
                if (sqlRecordID == -1) {
                    dataCenter.messageCenter.sendResult(10, false, b);
                } else {
                    dataCenter.messageCenter.sendResult(10, true, b);
                }

                break;
            // Stores the message keyed by its local id through insertMessageStatusOne. It touches
            // neither the friend nor the conversation table.
            case 11:
                ChatMessage message3 = (ChatMessage) b.getSerializable("message");
                long ui = dataCenter.messageTable.insertMessageStatusOne(message3.getChannelId(),
                        message3.getWhisperId(), message3.getSenderUid(), message3.getLocalId(),
                        message3.getType(), message3.getTime(), message3.getRawContent(),
                        message3.getChatType());
                if (ui == -1) {
                    dataCenter.messageCenter.sendResult(11,
                            false, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            11, true, b);
                }
                break;
            // Sends an own whisper message. The friend row is upserted first and its result is
            // ignored, so only the message insert decides the reply.
            case 12:
                ChatMessage message5 = (ChatMessage) b.getSerializable("message");
                b.putSerializable("message", message5);
                if (dataCenter.friendTable.getByUserId(message5.getWhisperId()) == null) {
                    dataCenter.friendTable.insertUserInfo(message5.getWhisperId(),
                            null, null, null, -1,
                            message5.getRawContent(),
                            message5.getTime(),
                            message5.getType());
                } else {
                    dataCenter.friendTable.updateUserInfoFields(message5.getWhisperId(),
                            null, null, null, -1,
                            message5.getRawContent(),
                            message5.getTime(),
                            message5.getType());
                }
                // The starting 0 is always overwritten, because both branches below assign the
                // insert result.
                long changeTotalResult = 0;
                // A resend uses insertMessageStatusOne and a first send uses
                // insertMessageStatusThree. Both are keyed by the local id.
                if (message5.isResend()) {
                    changeTotalResult = dataCenter.messageTable.insertMessageStatusOne(
                            message5.getChannelId(), message5.getWhisperId(),
                            message5.getSenderUid(), message5.getLocalId(),
                            message5.getType(), message5.getTime(),
                            message5.getRawContent(), message5.getChatType());
                } else {
                    changeTotalResult = dataCenter.messageTable.insertMessageStatusThree(
                            message5.getChannelId(), message5.getWhisperId(),
                            message5.getSenderUid(), message5.getLocalId(),
                            message5.getType(), message5.getTime(),
                            message5.getRawContent(), message5.getChatType());
                }
                if (changeTotalResult == -1) {
                    dataCenter.messageCenter.sendResult(
                            12,
                            false, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            12,
                            true, b);
                }
                break;
            // Inserts one friend row per recent user, with avatar, nickname, a text message type
            // and time -1. Insert results are ignored and the reply is always true; an empty list
            // inserts nothing and still replies true.
            case 13:
                ArrayList<RecentlyUserList.RecentlyUser> list1 = b.getParcelableArrayList("recentlyUserList");
                for (RecentlyUserList.RecentlyUser recentlyUser : list1) {
                    // The numeric uid becomes the string key that friendTable uses elsewhere, as
                    // in getByUserId(fromid).
                    String userId = String.valueOf(recentlyUser.getUid());
                    String nickname = recentlyUser.getNickname();
                    String imgUrl = recentlyUser.getAvatar();
                    String msgType = MessageType.text.toString();
                    dataCenter.friendTable.insertUserInfo(userId, imgUrl, nickname, null, -1,
                            null, -1L, msgType);
                }
                dataCenter.messageCenter.sendResult(
                        13, true, b);
                break;
            // Pages are zero-based, and the row offset is start times offset, computed in int.
            // Example: start 2 and offset 20 read 20 messages from row 40, which is the third
            // page.
            case 14:
                String toid4 = b.getString("channelID");
                String whisper4 = b.getString("whisperID");
                int pageStart = b.getInt("start");
                int pageOffset = b.getInt("offset");
                ArrayList list2 = (ArrayList) dataCenter.messageTable
                        .listMessagesByPage(toid4, whisper4, pageStart * pageOffset, pageOffset);
                b.putSerializable("messageList", list2);
                b.putString("channelID", toid4);
                b.putString("whisperID", whisper4);
                dataCenter.messageCenter.sendResult(14,
                        true, b);
                break;
            // Stores the message keyed by its server msgid through insertMessageStatusEleven. Code
            // 16 makes the same call keyed by local id instead. Neither touches the contact lists.
            case 15:
                ChatMessage message13 = (ChatMessage) b.getSerializable("message");
                b.putSerializable("message", message13);
                long result13 = dataCenter.messageTable.insertMessageStatusEleven(message13.getChannelId(),
                        message13.getWhisperId(), message13.getSenderUid(), message13.getMsgId(),
                        message13.getType(), message13.getTime(), message13.getRawContent(),
                        message13.getChatType());
                if (result13 == -1) {
                    dataCenter.messageCenter.sendResult(15, false, b);
                } else {
                    dataCenter.messageCenter.sendResult(15, true, b);
                }
                break;
            // Like code 15, but the row is keyed by the message's local id through
            // insertMessageStatusElevenByCMsgId.
            case 16:
                ChatMessage message14 = (ChatMessage) b.getSerializable("message");
                b.putSerializable("message", message14);
                long result14 = dataCenter.messageTable.insertMessageStatusElevenByCMsgId(message14.getChannelId(),
                        message14.getWhisperId(), message14.getSenderUid(), message14.getLocalId(),
                        message14.getType(), message14.getTime(), message14.getRawContent(),
                        message14.getChatType());
                if (result14 == -1) {
                    dataCenter.messageCenter.sendResult(16, false, b);
                } else {
                    dataCenter.messageCenter.sendResult(16, true, b);
                }
                break;
            // The second argument comes from the userid key and goes to updateStatusTenToEleven
            // with the channel id. It is written back unchanged for the reply.
            case 17:
                String channelID = b.getString("channelID");
                long channelTime = b.getLong("userid");
                long change1 = dataCenter.messageTable.updateStatusTenToEleven(channelID, channelTime);
                b.putLong("userid", channelTime);
                if (change1 == -1) {
                    dataCenter.messageCenter.sendResult(17, false,
                            b);
                } else {
                    dataCenter.messageCenter.sendResult(17, true,
                            b);
                }
                break;

            // Resets the row for the msgid, then reads it back for the reply under msg. A reset
            // returning -1, or a read that finds no row, sends no reply at all, unlike the other
            // cases that reply false.
            case 18:
                long delete_msgid = b.getLong("msgid");
                long delete = dataCenter.messageTable.resetFStatusByMsgId(delete_msgid);
                if (delete != -1) {
                    MessageExtras m = dataCenter.messageTable.getMessageByMsgId(delete_msgid);
                    if (m != null) {
                        b.putSerializable("msg", m);
                        dataCenter.messageCenter.sendResult(
                                18, true,
                                b);
                    }
                }
                break;
            // Clears the folder named by str in friendTable and ignores the call's result. It then
            // sends an update and a result, both true.
            case 19:
                String tmp = b.getString("str");
                dataCenter.friendTable.clearFolder(tmp);
                dataCenter.messageCenter.sendUpdate(19,
                        true, b);
                dataCenter.messageCenter.sendResult(
                        19, true, b);
                break;
            // Deletes the user row, passing the isWhisper flag through unchanged. Both the update
            // and the result are always sent as true, because deleteUser returns nothing that is
            // checked.
            case 20:
                long id1 = b.getLong("userid");
                boolean isWhisper = b.getBoolean("isWhisper");
                dataCenter.friendTable.deleteUser(id1, isWhisper);
                dataCenter.messageCenter.sendUpdate(20, true, b);
                dataCenter.messageCenter.sendResult(20, true, b);
                break;
            // Sets a status on the row with this server msgid. Only a return of -1L replies false.
            case 21:
                long msgID = b.getLong("msgID");
                long result = dataCenter.messageTable.setStatus11ByMsgId(msgID);

                if (result == -1L) {
                    dataCenter.messageCenter.sendResult(21, false,
                            b);
                } else {
                    dataCenter.messageCenter.sendResult(21, true,
                            b);
                }
                break;

            // Updates statuses for the folder named by str. Nothing is checked, so the reply is
            // always true.
            case 22:
                String whisper2 = b.getString("str");
                dataCenter.messageTable.updateStatusByFolder(whisper2);
                b.putString("str", whisper2);
                dataCenter.messageCenter.sendResult(22,
                        true, b);
                break;


            // Passes the signed-in user's id (App.uid as a string) together with the message's
            // channel id, whisper id and local id. The message goes back under baseMessage, not
            // message.
            case 23:
                ChatMessage message6 = (ChatMessage) b.getSerializable("message");
                long result7 = dataCenter.messageTable.markExpiredMessages(
                        message6.getChannelId(), message6.getWhisperId(),
                        String.valueOf(App.uid),
                        message6.getLocalId());
                b.putSerializable("baseMessage", message6);
                if (result7 == -1L) {
                    dataCenter.messageCenter.sendResult(
                            23, false, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            23, true, b);
                }
                break;
            // Success means a positive count: zero matching rows replies false, and so would -1.
            // This check differs from the -1 test used by the write cases.
            case 24:
                ChatMessage message7 = (ChatMessage) b.getSerializable("message");
                long result1 = dataCenter.messageTable.countActiveMessages(
                        message7.getChannelId(), message7.getWhisperId(),
                        String.valueOf(message7.getSenderUid()));
                b.putSerializable("baseMessage", message7);
                if (result1 > 0) {
                    dataCenter.messageCenter.sendResult(
                            24, true, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            24, false, b);
                }
                break;
            // Filters by channel id, whisper id and the sender uid as a string, and sets a status
            // on the matching rows. Only -1 replies false.
            case 25:
                ChatMessage message8 = (ChatMessage) b.getSerializable("message");
                long result2 = dataCenter.messageTable.setStatusThirteenBySend(
                        message8.getChannelId(), message8.getWhisperId(),
                        String.valueOf(message8.getSenderUid()));
                b.putSerializable("baseMessage", message8);
                if (result2 == -1) {
                    dataCenter.messageCenter.sendResult(
                            25, false, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            25, true, b);
                }
                break;
            // The table call returns a boolean for the server msgid, so that value is the reply
            // directly, with no -1 check.
            case 26:
                ChatMessage message42 = (ChatMessage) b.getSerializable("message");
                boolean result42 = dataCenter.messageTable.isStatusNotThirteenByMsgId(message42.getMsgId());
                b.putSerializable("baseMessage", message42);
                if (result42) {
                    dataCenter.messageCenter.sendResult(
                            26, true, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            26, false, b);

                }
                break;
            // Codes 27 and 28 share one pattern: set a status on the row with the message's server
            // msgid, return the message under baseMessage, and reply false only on -1.
            case 27:
                ChatMessage message41 = (ChatMessage) b.getSerializable("message");
                long result41 = dataCenter.messageTable.setStatus12ByMsgId(message41.getMsgId());
                b.putSerializable("baseMessage", message41);
                if (result41 == -1) {
                    dataCenter.messageCenter.sendResult(27,
                            false, b);
                } else {
                    dataCenter.messageCenter.sendResult(27,
                            true, b);
                }
                break;
            // Same shape as code 27, but it calls setStatus13ByMsgId for the message's server
            // msgid.
            case 28:
                ChatMessage message9 = (ChatMessage) b.getSerializable("message");
                long result3 = dataCenter.messageTable.setStatus13ByMsgId(message9.getMsgId());
                b.putSerializable("baseMessage", message9);
                if (result3 == -1) {
                    dataCenter.messageCenter.sendResult(
                            28,
                            false, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            28,
                            true, b);
                }
                break;

            // Runs the caller's SQL string against the conversation table and returns rows under
            // queryOtherList. The reply is always success, whatever the row count.
            case 29:
                String sql2 = b.getString("sql");
                ArrayList queryResult = (ArrayList) dataCenter.conversationTable
                        .queryRaw(sql2);
                b.putSerializable("queryOtherList", queryResult);
                dataCenter.messageCenter.sendResult(29,
                        true, b);
                break;
            // A chat type of hide skips the conversation upsert, so the conversation row is left
            // unchanged. The message row is still inserted, keyed by local id.
            case 30:
                ChatMessage message10 = (ChatMessage) b.getSerializable("message");
                String otherName = message10.getWhisperId();
                if (!"hide".equals(message10.getChatType())) {
                    if (dataCenter.conversationTable.findByOtherId(otherName) != null) {
                        dataCenter.conversationTable.update(otherName,
                                null, null, null, message10.getRawContent(),
                                message10.getTime(), message10.getType());
                    } else {
                        dataCenter.conversationTable.insert(otherName, null,
                                null, null, message10.getRawContent(),
                                message10.getTime(), message10.getType());
                    }
                }
                b.putSerializable("message", message10);
                // This insert runs whether or not the conversation upsert above ran. Its result
                // alone decides the reply.
                long ui9 = dataCenter.messageTable.insertMessageStatusThree(message10.getChannelId(),
                        otherName, message10.getSenderUid(), message10.getLocalId(),
                        message10.getType(), message10.getTime(), message10.getRawContent(),
                        message10.getChatType());
                if (ui9 == -1) {
                    dataCenter.messageCenter.sendResult(
                            30, false, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            30, true, b);
                }
                break;

            // Same flow as code 30, but the message row is keyed by the server msgid through
            // insertMessageStatusOneByMsgId.
            case 31:
                ChatMessage message11 = (ChatMessage) b.getSerializable("message");
                String mOtherName = message11.getWhisperId();
                if (!"hide".equals(message11.getChatType())) {
                    if (dataCenter.conversationTable.findByOtherId(mOtherName) != null) {
                        dataCenter.conversationTable.update(mOtherName,
                                null, null, null, message11.getRawContent(),
                                message11.getTime(),
                                message11.getType());
                    } else {
                        dataCenter.conversationTable.insert(mOtherName,
                                null, null, null, message11.getRawContent(),
                                message11.getTime(),
                                message11.getType());
                    }
                }
                b.putSerializable("message", message11);
                long ui10 = dataCenter.messageTable.insertMessageStatusOneByMsgId(message11.getChannelId(),
                        mOtherName, message11.getSenderUid(), message11.getMsgId(),
                        message11.getType(), message11.getTime(), message11.getRawContent(),
                        message11.getChatType());
                if (ui10 == -1) {
                    dataCenter.messageCenter.sendResult(
                            31, false, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            31, true, b);
                }
                break;

            // Passes the conversation id from otherid, then the value from the icon key, then the
            // value from the title key, in that order. Only -1 replies false.
            case 32:
                String channel = b.getString("otherid");
                String channelName = b.getString("icon");
                String channelUrl = b.getString("title");
                long cc = dataCenter.conversationTable
                        .updateIconAndTitle(channel, channelName, channelUrl);
                if (cc == -1) {
                    dataCenter.messageCenter.sendResult(
                            32, false, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            32, true, b);
                }
                break;

            // Replies only through sendUpdate, never sendResult. A caller must listen for updates
            // with code 33 to receive this page of messages for the whisper id.
            case 33:
                String toid2 = b.getString("whisperID");
                int start1 = b.getInt("start");
                int offset1 = b.getInt("offset");
                ArrayList messageInfo = (ArrayList) dataCenter.messageTable
                        .listMessagesByWhisperId(toid2, start1, offset1);
                b.putSerializable("messageList", messageInfo);
                dataCenter.messageCenter.sendUpdate(
                        33, true, b);
                break;

            // Puts whatever the latest-message query returns under message and replies only
            // through sendUpdate.
            case 34:
                String wID = b.getString("whisperID");
                b.putSerializable("message", dataCenter.messageTable.getLatestMessageByWhisperId(wID));
                dataCenter.messageCenter.sendUpdate(
                        34, true, b);
                break;

            // Writes whisperID back and reads it again for the query, so the query gets the same
            // string the request carried. Unread rows go out under messageList.
            case 35:
                String wFlag = b.getString("whisperID");
                b.putString("whisperID", wFlag);
                ArrayList messageInfoList = (ArrayList) dataCenter.messageTable
                        .listUnreadByWhisperId(b.getString("whisperID"));
                b.putSerializable("messageList", messageInfoList);
                dataCenter.messageCenter.sendResult(
                        35, true, b);
                break;
            case 36:
                String chagelSql = b.getString("whisperID");
                b.putString("whisperID", chagelSql);
                // The whisper id string is converted with ConvertUtil.toLong and passed to markRead
                // with a null channel id.
                long Sdd = dataCenter.messageTable.updateStatusTenToEleven(null, ConvertUtil
                        .toLong(chagelSql));
                // Any return except -1L replies true, a count of zero included.
                if (Sdd != -1L) {
                    dataCenter.messageCenter.sendResult(
                            36, true, b);
                } else {
                    dataCenter.messageCenter.sendResult(
                            36, false, b);
                }
                break;

            // Lists unread messages for the whisper id and replies only through sendUpdate, so
            // result listeners do not see it.
            case 37:
                String say = b.getString("whisperID");
                ArrayList userInfo = (ArrayList) dataCenter.messageTable
                        .listUnreadMessages(say);
                b.putSerializable("messageList", userInfo);
                dataCenter.messageCenter.sendUpdate(37,
                        true, b);
                break;

            // An unknown code is only logged and gets no reply, so a sender waiting on it never
            // hears back.
            default:
                Logger.error("TMS",
                        "error in dataCenter operation msgType!!!");
                break;
        }
    }
}
