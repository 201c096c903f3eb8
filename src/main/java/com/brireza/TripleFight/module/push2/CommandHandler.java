/*
 * Holds the actions that NotifyManager runs for push and notification commands. NotifyManager
 * finds a public method here by the command string and invokes it by reflection with (String data,
 * long uid, boolean fromNotify), so the method names are the command vocabulary and must keep that
 * exact parameter list. Each action either reads fields from the JSON in data and navigates to a
 * screen, or ignores its arguments and opens a fixed screen or game section. Malformed JSON is
 * caught and printed, so a bad payload opens nothing.
 */
package com.brireza.TripleFight.module.push2;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.msgview.popup.PopupManager;
import com.brireza.TripleFight.module.utils.IntentUtils;
import com.brireza.TripleFight.ui.chatroom.ChatRoomActivity;
import com.brireza.TripleFight.ui.utils.ChatDialog;
import com.brireza.TripleFight.ui.utils.Navigator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandHandler {
    /**
     * Owning manager, set once by the constructor; no command here reads it.
     */
    final NotifyManager mgr;

    public CommandHandler(NotifyManager mgr) {
        this.mgr = mgr;
    }


    /**
     * Clears every popup held by PopupManager; the arguments are ignored.
     */
    public void cmd_close(String data, long uid, boolean fromNotify){
        PopupManager.getInstance().clearAll();
    }

    /**
     * Has an empty body: it exists so the reflective lookup finds the command name, and running it
     * changes nothing.
     */
    public void cmd_advise(String data, long uid, boolean fromNotify) {
    }

    public void cmd_open_chatlist(String data, long uid, boolean fromNotify) {
        Intent intent = new Intent(App.serviceContext, ChatRoomActivity.class);
        intent.putExtra("tag", 2);
        // CLEAR_TOP reuses an existing ChatRoomActivity in the task and drops the activities above
        // it instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        App.serviceContext.startActivity(intent);
    }

    /**
     * Data looks like {"uid":123,"nickname":"..."}, and optLong gives 0 when uid is missing. From
     * a notification, App.serviceContext must be a FragmentActivity for the ChatDialog cast; only
     * JSONException is caught here.
     */
    public void cmd_open_chat(String data, long uid, boolean fromNotify) {
        try {

            JSONObject obj = new JSONObject(data);
            long uuid = obj.optLong("uid");
            String nickName = obj.optString("nickname");
            if (!fromNotify) {
                // An empty nickname, which is also what optString returns for a missing key, is
                // passed on as null.
                if(nickName == null || "".equals(nickName)){
                    com.brireza.TripleFight.ui.utils.Navigator.noOpNavigate(App.serviceContext, uuid, (String)null);
                }else{
                    com.brireza.TripleFight.ui.utils.Navigator.noOpNavigate(App.serviceContext, uuid, nickName);
                }

            } else {
                ChatDialog.show((FragmentActivity) App.serviceContext, uuid);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when parsing failed, so the raw payload is always logged.
        Logger.info(data);
    }

    public void cmd_open_web(String data, long uid, boolean fromNotify) {

        try {
            JSONObject obj = new JSONObject(data);
            // A missing "url" key yields an empty string, which is passed to openWebPage
            // unchanged.
            String url = obj.optString("url");
            Navigator.openWebPage(App.serviceContext, url, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void cmd_open_act(String data, long uid, boolean fromNotify) {
        try {
            JSONObject obj = new JSONObject(data);
            // A missing "id" key yields 0, which is still passed on.
            long actID = obj.optLong("id");
            Navigator.openActCenterDetails(App.serviceContext, actID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void cmd_open_account(String data, long uid, boolean fromNotify) {
    }

    public void cmd_open_actlist(String data, long uid, boolean fromNotify) {
        Navigator.openActivityCenter(App.serviceContext);
    }

    public void cmd_open_sysnotifylist(String data, long uid, boolean fromNotify) {
        Navigator.openSystemNotify(App.serviceContext);
    }

    public void cmd_open_myset(String data, long uid, boolean fromNotify) {
        Navigator.openUsersNoticeSet(App.serviceContext);
    }

    public void cmd_user_info(String data, long uid, boolean fromNotify) {
        Navigator.openCenter(App.serviceContext);
    }

    public void open_myevent(String data, long uid, boolean fromNotify){

        Navigator.openMyEvent(App.serviceContext);
    }

    public void open_all_broadcast(String data, long uid, boolean b) {

        Navigator.openAllBroadcast(App.serviceContext);
    }

    public void open_chatroom(String data, long uid, boolean b) {

        Navigator.openChatRoom(App.getContext());
    }

    public void open_receive_award(String data, long uid, boolean b) {

        Navigator.openMyPrize(App.getContext());
    }

    public void open_everyday_task(String data, long uid, boolean b) {

        Navigator.openDaysTask(App.getContext());
    }

    public void open_challenge_record(String data, long uid, boolean b) {

        Navigator.openAtkRecord(App.getContext());
    }

    /**
     * Game sections 2, 3 and 4 are fixed per command; section 1 is reached through
     * open_game_competition.
     */
    public void open_game_exploration(String data, long uid, boolean b) {
        IntentUtils.openGameSection(2);
    }

    public void open_game_shop(String data, long uid, boolean b) {
        IntentUtils.openGameSection(3);
    }

    public void open_game_pet(String data, long uid, boolean b) {
        IntentUtils.openGameSection(4);
    }


    public void open_game_competition(String data, long uid, boolean b) {

        try {
            JSONObject obj = new JSONObject(data);
            // A competition_id of 0, including a missing key, opens section 1. For example
            // {"competition_id":0} opens section 1, while {"competition_id":42} calls
            // openCompetition(42).
            long uuid = obj.optLong("competition_id");
            if(uuid == 0){
                IntentUtils.openGameSection(1);
            }else{
                IntentUtils.openCompetition(uuid);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
