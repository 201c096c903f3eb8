/*
 * Stores chat messages in one SQLite table named fmessage and reads them back as MessageExtras
 * objects that wrap a column map. The caller supplies an open SQLiteDatabase, creating the table
 * with the statement from getCreateTableSql, and all instance methods share that handle. Inserts
 * end in insertValues, updates end in updateWithRetry, and most reads turn rows into maps with
 * cursorToMap, which relies on the column order fixed by the CREATE statement. Many methods build
 * their filter from whichever of channel id and whisper id is non-empty. Message state is kept as
 * small integer status codes such as 1, 3, 10, 11, 12 and 13.
 */
package com.brireza.TripleFight.chat.datacenter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.brireza.TripleFight.module.chat.MessageExtras;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmessageDao {

    /**
     * Sentinel for "not supplied". Numeric arguments equal to -1 are left out of the
     * ContentValues, so the column keeps its old value on update or stays NULL on insert.
     */
    private final int NO_ID = -1;

    /**
     * The status codes are strings because they go straight into selection args. The status column
     * has integer affinity, so SQLite compares "10" as the number 10, and a "11" written through
     * ContentValues is stored as the integer 11.
     */
    private final String STATUS_TEN = "10";
    private final String STATUS_ELEVEN = "11";
    private final String STATUS_THIRTEEN = "13";
    /**
     * Rows of this type are left out of the per-sender count and of the per-sender bulk status
     * updates.
     */
    private final String TYPE_VOICE = "voice";

    private final String COLUMN_ID = "_id";
    private final String COLUMN_CHANNEL_ID = "channelID";
    private final String COLUMN_WHISPER_ID = "whisperID";
    private final String COLUMN_SEND_ID = "sendId";
    /**
     * 服务端消息id
     */
    private final String COLUMN_MSG_ID = "msgid";
    /**
     * 客户端消息id
     */
    private final String COLUMN_CMSG_ID = "cMsgid";
    private final String COLUMN_TYPE = "type";
    private final String COLUMN_STATUS = "status";
    private final String COLUMN_F_STATUS = "f_status";
    /**
     * Only insertMessage writes this value. insertMessageWithIds writes ONE instead, and
     * resetFStatusByMsgId sets ZERO.
     */
    private final String F_STATUS_ON = "1";
    private final String COLUMN_TIME = "time";
    private final String COLUMN_CONTENT = "content";
    private final String COLUMN_FOLDER = "folder";
    private final String COLUMN_FIELD1 = "field1";
    private final String COLUMN_FIELD2 = "field2";
    private final String COLUMN_FIELD3 = "field3";

    /**
     * These serve as cursor column indices (0 = _id through 10 = content, in the order of
     * getCreateTableSql) and also as plain values: TEN and ELEVEN as status codes, ZERO and ONE as
     * f_status values.
     */
    private final int ZERO = 0;
    private final int ONE = 1;
    private final int TWO = 2;
    private final int THREE = 3;
    private final int FOUR = 4;
    private final int FIVE = 5;
    private final int SIX = 6;
    private final int SEVEN = 7;
    private final int EIGHT = 8;
    private final int NINE = 9;
    private final int TEN = 10;
    private final int ELEVEN = 11;
    private final int TWELVE = 12;
    private final int THIRTEEN = 13;
    private final int FOURTEEN = 14;
    /**
     * Supplied by the caller. No method here opens or closes it.
     */
    private SQLiteDatabase db = null;

    public FmessageDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * @param status 消息的状态
     */
    private long insertMessage(int status, String channelID, String whisperID, long sendId, long msgid, String type, long time, String content, String folder) {
        // Writes the server msgid but never cMsgid. Null channel or whisper ids are omitted so
        // those columns stay NULL, while msgid and the other fields are always written, even when
        // msgid is -1.
        ContentValues cv = new ContentValues();
        if (channelID != null) {
            cv.put(COLUMN_CHANNEL_ID, channelID);
        }
        if (whisperID != null) {
            cv.put(COLUMN_WHISPER_ID, whisperID);
        }
        cv.put(COLUMN_SEND_ID, sendId);
        cv.put(COLUMN_MSG_ID, msgid);
        cv.put(COLUMN_TYPE, type);
        cv.put(COLUMN_STATUS, status);
        cv.put(COLUMN_F_STATUS, F_STATUS_ON);
        cv.put(COLUMN_TIME, time);
        cv.put(COLUMN_CONTENT, content);
        cv.put(COLUMN_FOLDER, folder);
        return insertValues(cv);
    }

    /**
     * Returns the new row's _id, or -1 when the insert fails, for example when msgid or cMsgid
     * collides with its UNIQUE constraint. SQLiteDatabase.insert already reports such conflicts as
     * -1, and the catch turns any other exception into -1 as well.
     */
    private long insertValues(ContentValues values) {
        long result = -1;
        try {
            result = db.insert("fmessage", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * cursorToMap and the index-based reads depend on this column order: _id 0, channelID 1,
     * whisperID 2, sendId 3, msgid 4, cMsgid 5, type 6, status 7, f_status 8, time 9, content 10,
     * then folder and three spare fields that are never read back. msgid is a text column, so
     * numeric comparisons on it need CAST. The UNIQUE columns still allow any number of NULLs,
     * which lets rows that lack one of the ids coexist.
     */
    public static String getCreateTableSql() {
        String sql = "CREATE TABLE IF NOT EXISTS " + "fmessage" + "(_id integer primary key autoincrement, "
                + "channelID text, "
                + "whisperID text, "
                + "sendId text not null, "
                + "msgid text unique, "
                + "cMsgid text unique, "
                + "type text, "
                + "status integer, "
                + "f_status integer, "
                + "time text, "
                + "content text, "
                + "folder text, "
                + "field1 text, "
                + "field2 text, "
                + "field3 text)";
        return sql;
    }


    /**
     * Reads the current row by index, so it only works on queries with a null projection (all
     * columns, in table order). msgid, sendId and time are text columns but are read with getLong.
     * The keys differ from the column names ("id", "channelId"), and folder and the field columns
     * are not copied.
     */
    private Map cursorToMap(Cursor cursor) {
        Map returnMap = new HashMap();
        returnMap.put("id", cursor.getLong(ZERO));
        returnMap.put("channelId", cursor.getString(ONE));
        returnMap.put("whisperID", cursor.getString(TWO));
        returnMap.put("sendId", cursor.getLong(THREE));
        returnMap.put("msgid", cursor.getLong(FOUR));
        returnMap.put("cMsgid", cursor.getLong(FIVE));
        returnMap.put("type", cursor.getString(SIX));
        returnMap.put("status", cursor.getInt(SEVEN));
        returnMap.put("f_status", cursor.getInt(EIGHT));
        returnMap.put("time", cursor.getLong(NINE));
        returnMap.put("content", cursor.getString(TEN));
        return returnMap;
    }

    /**
     * Sets f_status to 0 on the rows with this msgid. Returns the count of changed rows, or -1 on
     * failure.
     */
    public long resetFStatusByMsgId(long msgid) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_F_STATUS, ZERO);
        String where = COLUMN_MSG_ID + " = ?";
        long result = updateWithRetry(cv, where, new String[]{String.valueOf(msgid)});
        return result;
    }

    /**
     * If the first update throws, the same update runs once more, and only the second exception is
     * printed. The result is the affected row count (0 when nothing matched) or -1 when both
     * attempts fail, so callers can tell "no match" apart from "error".
     */
    public long updateWithRetry(ContentValues cv, String where, String[] args) {
        long result = -1;
        try {
            result = db.update("fmessage", cv, where, args);
        } catch (Exception e) {
            try {
                result = db.update("fmessage", cv, where, args);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Moves every status-10 row in the given folder to status 11 in one statement. The ints TEN
     * and ELEVEN act as the status values here.
     */
    public long updateStatusByFolder(String folder) {
        String where = COLUMN_STATUS + " = ? and " + COLUMN_FOLDER + " = ?";
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_STATUS, ELEVEN);
        long result = updateWithRetry(cv, where, new String[]{String.valueOf(TEN), folder});
        return result;
    }

    /**
     * Patches the row found by its client id. A msgId, status or time of -1, or a null content,
     * leaves that column unchanged. If all four are left out the values are empty, which
     * SQLiteDatabase.update rejects, so the result is -1.
     */
    public long updateByCMsgid(String channelID, String whisperID, long cMsgId, long msgId, int status, long time, String content) {
        String where;
        String[] args;
        // The filter has three cases. With both ids non-empty it matches on channel and whisper.
        // With only channelID set it matches on the channel. Otherwise it uses whisperID, even if
        // that is empty too. Example: channelID "" and whisperID "42" give "whisperID = ? and
        // cMsgid = ?" with args {"42", cMsgId}.
        if (!TextUtils.isEmpty(channelID) && !TextUtils.isEmpty(whisperID)) {
            where = COLUMN_CHANNEL_ID + " = ? and " + COLUMN_WHISPER_ID + " = ? and " + COLUMN_CMSG_ID + " = ?";
            args = new String[]{channelID, whisperID, String.valueOf(cMsgId)};
        } else if (!TextUtils.isEmpty(channelID)) {
            where = COLUMN_CHANNEL_ID + " = ?  and " + COLUMN_CMSG_ID + " = ?";
            args = new String[]{channelID, String.valueOf(cMsgId)};
        } else {
            where = COLUMN_WHISPER_ID + " = ?  and " + COLUMN_CMSG_ID + " = ?";
            args = new String[]{whisperID, String.valueOf(cMsgId)};
        }
        ContentValues cv = new ContentValues();
        if (msgId != NO_ID) {
            cv.put(COLUMN_MSG_ID, msgId);
        }
        if (status != NO_ID) {
            cv.put(COLUMN_STATUS, status);
        }
        if (time != NO_ID) {
            cv.put(COLUMN_TIME, time);
        }
        if (content != null) {
            cv.put(COLUMN_CONTENT, content);
        }
        long result = updateWithRetry(cv, where, args);
        return result;
    }

    /**
     * The shared insert behind the status-specific wrappers. A msgid or cMsgId of -1 is omitted
     * and stays NULL. f_status always starts at 1. Returns the new _id, or -1, for example when a
     * non-null cMsgid already exists.
     */
    public long insertMessageWithIds(String channelID, String whisperID, long sendId, long cMsgId, long msgid, String type, long time, String content, int status, String folder) {
        ContentValues cv = new ContentValues();
        if (channelID != null) {
            cv.put(COLUMN_CHANNEL_ID, channelID);
        }
        if (whisperID != null) {
            cv.put(COLUMN_WHISPER_ID, whisperID);
        }
        if (msgid != NO_ID) {
            cv.put(COLUMN_MSG_ID, msgid);
        }
        if (cMsgId != NO_ID) {
            cv.put(COLUMN_CMSG_ID, cMsgId);
        }
        cv.put(COLUMN_SEND_ID, sendId);
        cv.put(COLUMN_TYPE, type);
        cv.put(COLUMN_STATUS, status);
        cv.put(COLUMN_F_STATUS, ONE);
        cv.put(COLUMN_TIME, time);
        cv.put(COLUMN_CONTENT, content);
        cv.put(COLUMN_FOLDER, folder);
        return insertValues(cv);
    }

    public long insertMessageStatusThree(String channelID, String whisperID, long sendId, long cMsgid, String type, long time, String content, String folder) {
        // Inserts with status 3 and only a client id, leaving msgid NULL; updateByCMsgid can fill
        // it in later.
        return insertMessageWithIds(channelID, whisperID, sendId, cMsgid, -1, type, time, content, THREE, folder);
    }

    /**
     * Uses the same three-way filter as updateByCMsgid, but always writes content, so a null
     * content clears the column.
     */
    public long updateContentByCMsgid(String channelID, String whisperID, long cMsgId, String content) {
        String where;
        String[] args;
        if (!TextUtils.isEmpty(channelID) && !TextUtils.isEmpty(whisperID)) {
            where = COLUMN_CHANNEL_ID + " = ? and " + COLUMN_WHISPER_ID + " = ? and " + COLUMN_CMSG_ID + " = ?";
            args = new String[]{channelID, whisperID, String.valueOf(cMsgId)};
        } else if (!TextUtils.isEmpty(channelID)) {
            where = COLUMN_CHANNEL_ID + " = ?  and " + COLUMN_CMSG_ID + " = ?";
            args = new String[]{channelID, String.valueOf(cMsgId)};
        } else {
            where = COLUMN_WHISPER_ID + " = ?  and " + COLUMN_CMSG_ID + " = ?";
            args = new String[]{whisperID, String.valueOf(cMsgId)};
        }
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_CONTENT, content);
        return updateWithRetry(cv, where, args);
    }

    /**
     * Counts one sender's rows in the chosen conversation whose status is not 13 and whose type is
     * not "voice". The ORDER BY does not affect the count. Returns -1 on failure.
     */
    public long countActiveMessages(String channelID, String whisperID, String sendId) {
        String where;
        String[] args;
        if (!TextUtils.isEmpty(channelID) && !TextUtils.isEmpty(whisperID)) {
            where = COLUMN_CHANNEL_ID + " = ? and " + COLUMN_WHISPER_ID + " = ? and " + COLUMN_SEND_ID + " = ? and " + COLUMN_STATUS + " != ? and " + COLUMN_TYPE + " != ?";
            args = new String[]{channelID, whisperID, sendId, STATUS_THIRTEEN, TYPE_VOICE};
        } else if (!TextUtils.isEmpty(channelID)) {
            where = COLUMN_CHANNEL_ID + " = ? and " + COLUMN_SEND_ID + " = ? and " + COLUMN_STATUS + " != ? and " + COLUMN_TYPE + " != ?";
            args = new String[]{channelID, sendId, STATUS_THIRTEEN, TYPE_VOICE};
        } else {
            where = COLUMN_WHISPER_ID + " = ? and " + COLUMN_SEND_ID + " = ? and " + COLUMN_STATUS + " != ? and " + COLUMN_TYPE + " != ?";
            args = new String[]{whisperID, sendId, STATUS_THIRTEEN, TYPE_VOICE};
        }
        Cursor cursor = null;
        long result = -1;
        try {
            String orderBy = COLUMN_ID + " desc";
            cursor = db.query("fmessage", null, where, args, null, null, orderBy, null);
            result = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Sets status 11 on one sender's non-voice rows whose msgid is at or below msgId, including
     * rows already at 13. The CASTs make the comparison numeric because msgid is stored as text:
     * as text "9" <= "10" is false, but as integers 9 <= 10 is true. Rows with a NULL msgid never
     * match.
     */
    public long markExpiredMessages(String channelID, String whisperID, String sendId, long msgId) {
        String where;
        String[] args;
        if (!TextUtils.isEmpty(channelID) && !TextUtils.isEmpty(whisperID)) {
            where = COLUMN_CHANNEL_ID + " = ? and " + COLUMN_WHISPER_ID + " = ? and " + COLUMN_SEND_ID + " = ? and " + COLUMN_TYPE + " != ? and CAST(" + COLUMN_MSG_ID + " AS INTEGER) <= CAST(? AS INTEGER)";
            args = new String[]{channelID, whisperID, sendId, TYPE_VOICE, String.valueOf(msgId)};
        } else if (!TextUtils.isEmpty(channelID)) {
            where = COLUMN_CHANNEL_ID + " = ? and " + COLUMN_SEND_ID + " = ? and " + COLUMN_TYPE + " != ? and CAST(" + COLUMN_MSG_ID + " AS INTEGER) <= CAST(? AS INTEGER)";
            args = new String[]{channelID, sendId, TYPE_VOICE, String.valueOf(msgId)};
        } else {
            where = COLUMN_WHISPER_ID + " = ? and " + COLUMN_SEND_ID + " = ? and " + COLUMN_TYPE + " != ? and CAST(" + COLUMN_MSG_ID + " AS INTEGER) <= CAST(? AS INTEGER)";
            args = new String[]{whisperID, sendId, TYPE_VOICE, String.valueOf(msgId)};
        }
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_STATUS, STATUS_ELEVEN);
        return updateWithRetry(cv, where, args);
    }


    /**
     * Matches on channel and client id only and ignores the whisper id. It builds the map inline
     * and stores the row id under "_id", whereas cursorToMap uses "id", so readers of the map need
     * the key that matches how the row was fetched. Returns null when no row matches or the query
     * throws.
     */
    public MessageExtras getMessageByCMsgid(String channelID, long cMsgId) {
        MessageExtras me = new MessageExtras();
        Cursor cursor = null;
        try {
            String where = COLUMN_CHANNEL_ID + " = ? and " + COLUMN_CMSG_ID + " = ?";
            cursor = db.query("fmessage", null, where, new String[]{channelID, String.valueOf(cMsgId)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                Map map = new HashMap<>();
                map.put("_id", cursor.getLong(0));
                map.put("channelId", cursor.getString(1));
                map.put("whisperID", cursor.getString(2));
                map.put("sendId", cursor.getLong(THREE));
                map.put("msgid", cursor.getLong(FOUR));
                map.put("cMsgid", cursor.getLong(FIVE));
                map.put("type", cursor.getString(SIX));
                map.put("status", cursor.getInt(SEVEN));
                map.put("f_status", cursor.getInt(EIGHT));
                map.put("time", cursor.getLong(NINE));
                map.put("content", cursor.getString(TEN));
                me.setExtras(map);
                return me;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Pages through one whisper conversation, newest _id first. limitPiece uses SQLite's
     * "offset,count" form, so offset 20 and limit 10 give the 21st to 30th newest rows. On an
     * error it returns whatever rows were collected before the failure.
     */
    public List listMessagesByWhisperId(String whisperID, int offset, int limit) {
        List list = new ArrayList();
        try {
            String where = COLUMN_WHISPER_ID + " = ?";
            String orderBy = COLUMN_ID + " desc";
            String limitPiece = offset + "," + limit;
            Cursor cursor = db.query("fmessage", null, where, new String[]{whisperID}, null, null, orderBy, limitPiece);
            while (cursor.moveToNext()) {
                MessageExtras me = new MessageExtras();
                me.setExtras(cursorToMap(cursor));
                list.add(me);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Pages the same way as listMessagesByWhisperId, but chooses between channel, whisper or both
     * using the same three-way filter as the update methods.
     */
    public List listMessagesByPage(String channelID, String whisperID, int offset, int limit) {
        List list = new ArrayList();
        try {
            String where;
            String[] args;
            if (!TextUtils.isEmpty(channelID) && !TextUtils.isEmpty(whisperID)) {
                where = COLUMN_CHANNEL_ID + " = ? and " + COLUMN_WHISPER_ID + " = ?";
                args = new String[]{channelID, whisperID};
            } else if (!TextUtils.isEmpty(channelID)) {
                where = COLUMN_CHANNEL_ID + " = ?";
                args = new String[]{channelID};
            } else {
                where = COLUMN_WHISPER_ID + " = ?";
                args = new String[]{whisperID};
            }
            String orderBy = COLUMN_ID + " desc";
            String limitPiece = offset + "," + limit;
            Cursor cursor = db.query("fmessage", null, where, args, null, null, orderBy, limitPiece);
            while (cursor.moveToNext()) {
                MessageExtras me = new MessageExtras();
                me.setExtras(cursorToMap(cursor));
                list.add(me);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Sets status 12 on the rows with this msgid. Returns the count of changed rows, or -1 on
     * failure.
     */
    public long setStatus12ByMsgId(long msgId) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_STATUS, TWELVE);
        String where = COLUMN_MSG_ID + " = ?";
        return updateWithRetry(cv, where, new String[]{String.valueOf(msgId)});
    }

    /**
     * whisperID is a long here, and 0 counts as absent. With channelID set and whisperID 0, only
     * the channel filter applies. With channelID empty, the whisper id is compared as its decimal
     * string, so 0 becomes "0". Matching rows move from status 10 to 11.
     */
    public long updateStatusTenToEleven(String channelID, long whisperID) {
        String where;
        String[] args;
        if (!TextUtils.isEmpty(channelID) && whisperID != 0) {
            where = COLUMN_CHANNEL_ID + " = ? and " + COLUMN_WHISPER_ID + " = ? and " + COLUMN_STATUS + " = ?";
            args = new String[]{channelID, String.valueOf(whisperID), STATUS_TEN};
        } else if (!TextUtils.isEmpty(channelID)) {
            where = COLUMN_CHANNEL_ID + " = ?  and " + COLUMN_STATUS + " = ?";
            args = new String[]{channelID, STATUS_TEN};
        } else {
            where = COLUMN_WHISPER_ID + " = ?  and " + COLUMN_STATUS + " = ?";
            args = new String[]{String.valueOf(whisperID), STATUS_TEN};
        }
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_STATUS, STATUS_ELEVEN);
        long result = updateWithRetry(cv, where, args);
        return result;
    }

    public long insertMessageStatusOne(String channelID, String whisperID, long sendId, long cMsgId, String type, long time, String content, String folder) {
        // Inserts with status 1 and only a client id, leaving msgid NULL.
        return insertMessageWithIds(channelID, whisperID, sendId, cMsgId, -1, type, time, content, ONE, folder);
    }

    /**
     * Marks one sender's non-voice rows in the chosen conversation as status 13. Rows already at
     * 13 are skipped, so the returned count covers only rows that changed. It uses the same filter
     * as countActiveMessages, so that count drops to 0 for the same arguments afterwards.
     */
    public long setStatusThirteenBySend(String channelID, String whisperID, String sendId) {
        String where;
        String[] args;
        if (!TextUtils.isEmpty(channelID) && !TextUtils.isEmpty(whisperID)) {
            where = COLUMN_CHANNEL_ID + " = ? and " + COLUMN_WHISPER_ID + " = ? and " + COLUMN_SEND_ID + " = ? and " + COLUMN_STATUS + " != ? and " + COLUMN_TYPE + " != ?";
            args = new String[]{channelID, whisperID, sendId, STATUS_THIRTEEN, TYPE_VOICE};
        } else if (!TextUtils.isEmpty(channelID)) {
            where = COLUMN_CHANNEL_ID + " = ? and " + COLUMN_SEND_ID + " = ? and " + COLUMN_STATUS + " != ? and " + COLUMN_TYPE + " != ?";
            args = new String[]{channelID, sendId, STATUS_THIRTEEN, TYPE_VOICE};
        } else {
            where = COLUMN_WHISPER_ID + " = ? and " + COLUMN_SEND_ID + " = ? and " + COLUMN_STATUS + " != ? and " + COLUMN_TYPE + " != ?";
            args = new String[]{whisperID, sendId, STATUS_THIRTEEN, TYPE_VOICE};
        }
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_STATUS, STATUS_THIRTEEN);
        long result = updateWithRetry(cv, where, args);
        return result;
    }

    /**
     * Returns the whisper conversation's status-10 rows, newest _id first. listUnreadMessages
     * selects the same rows without an ORDER BY.
     */
    public List listUnreadByWhisperId(String whisperID) {
        List list = new ArrayList();
        try {
            String where = COLUMN_WHISPER_ID + " = ? and " + COLUMN_STATUS + " = ?";
            String orderBy = COLUMN_ID + " desc";
            Cursor cursor = db.query("fmessage", null, where, new String[]{whisperID, STATUS_TEN}, null, null, orderBy);
            while (cursor.moveToNext()) {
                MessageExtras me = new MessageExtras();
                me.setExtras(cursorToMap(cursor));
                list.add(me);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public long insertMessageStatusOneByMsgId(String channelID, String whisperID, long sendId, long msgid, String type, long time, String content, String folder) {
        // Inserts with status 1 and only a server msgid, leaving cMsgid NULL.
        return insertMessageWithIds(channelID, whisperID, sendId, -1, msgid, type, time, content, ONE, folder);
    }

    /**
     * msgid is UNIQUE, so at most one row can match. Returns it wrapped through cursorToMap, or
     * null when none matches or the query fails.
     */
    public MessageExtras getMessageByMsgId(long msgid) {
        MessageExtras me = new MessageExtras();
        Cursor cursor = null;
        try {
            String where = COLUMN_MSG_ID + " = ?";
            cursor = db.query("fmessage", null, where, new String[]{String.valueOf(msgid)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                me.setExtras(cursorToMap(cursor));
                return me;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Closes the cursor in finally, so it is released even when reading a row throws.
     */
    public List listUnreadMessages(String whisperID) {
        Cursor cursor = null;
        List list = new ArrayList();
        try {
            String where = COLUMN_WHISPER_ID + " = ? and " + COLUMN_STATUS + " = ?";
            cursor = db.query("fmessage", null, where, new String[]{whisperID, STATUS_TEN}, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MessageExtras me = new MessageExtras();
                    me.setExtras(cursorToMap(cursor));
                    list.add(me);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public long insertMessageStatusElevenByCMsgId(String channelID, String whisperID, long sendId, long msgId, String type, long time, String content, String folder) {
        // The msgId argument is passed in the cMsgId position, so it fills the cMsgid column and
        // msgid stays NULL. Status is 11.
        return insertMessageWithIds(channelID, whisperID, sendId, msgId, -1, type, time, content, Integer.parseInt(STATUS_ELEVEN), folder);
    }

    /**
     * Picks the row with the largest numeric msgid, not the largest _id. Rows with a NULL msgid
     * sort last in descending order, so one is returned only when no row in the conversation has a
     * msgid. Returns null for an empty conversation or a failed query.
     */
    public MessageExtras getLatestMessageByWhisperId(String whisperID) {
        MessageExtras me = new MessageExtras();
        Cursor cursor = null;
        try {
            String where = COLUMN_WHISPER_ID + " = ?";
            String orderBy = "CAST(" + COLUMN_MSG_ID + " AS INTEGER) desc";
            cursor = db.query("fmessage", null, where, new String[]{whisperID}, null, null, orderBy);
            if (cursor != null && cursor.moveToFirst()) {
                me.setExtras(cursorToMap(cursor));
                return me;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Reads status from column 7. Returns true only when a row with this msgid exists and its
     * status is not 13; a missing row or a query error both give false.
     */
    public boolean isStatusNotThirteenByMsgId(long msgid) {
        boolean result = false;
        Cursor cursor = null;
        try {
            String where = COLUMN_MSG_ID + " = ?";
            cursor = db.query("fmessage", null, where, new String[]{String.valueOf(msgid)}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(SEVEN);
                result = status != THIRTEEN ? true : false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Sets status 13 on the row with this msgid. Returns the count of changed rows, or -1 on
     * failure.
     */
    public long setStatus13ByMsgId(long msgId) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_STATUS, STATUS_THIRTEEN);
        String where = COLUMN_MSG_ID + " = ?";
        return updateWithRetry(cv, where, new String[]{String.valueOf(msgId)});
    }

    /**
     * Goes through insertMessage, so the row gets status 10, the given msgid, no cMsgid, and
     * f_status "1".
     */
    public long insertMessageStatusTen(String channelID, String whisperID, long sendId, long msgID, String type, long time, String content, String folder) {
        return insertMessage(Integer.parseInt(STATUS_TEN), channelID, whisperID, sendId, msgID, type, time, content, folder);
    }

    /**
     * Sets status 11 on the row with this msgid. Returns the count of changed rows, or -1 on
     * failure.
     */
    public long setStatus11ByMsgId(long msgId) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_STATUS, STATUS_ELEVEN);
        String where = COLUMN_MSG_ID + " = ?";
        return updateWithRetry(cv, where, new String[]{String.valueOf(msgId)});
    }

    /**
     * Works like insertMessageStatusTen but with status 11.
     */
    public long insertMessageStatusEleven(String channelID, String whisperID, long sendId, long msgID, String type, long time, String content, String folder) {
        return insertMessage(Integer.parseInt((STATUS_ELEVEN)), channelID, whisperID, sendId, msgID, type, time, content, folder);
    }
}
