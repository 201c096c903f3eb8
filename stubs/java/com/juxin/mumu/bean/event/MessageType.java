// Stand-in for the maker's framework (com.juxin.*): the kinds of event carried by the EventBus.
// Written from its callers (every constant the app names).
package com.juxin.mumu.bean.event;

public enum MessageType {
    MT_App_CoreService,
    MT_App_Forground,
    MT_App_IMNotify,
    MT_App_IMStatus,
    MT_App_Login,
    MT_App_Push,
    MT_Balance_Change,
    MT_CMD_Notify,
    MT_Cfg_Change,
    MT_ChatRoom_Join,
    MT_Chat_AT,
    MT_Chat_GroupWhisper,
    MT_Chat_Simple,
    MT_Chat_System,
    MT_Chat_Whisper,
    MT_Dynamic_Comment_Change,
    MT_Honesty_Change,
    MT_Input_Close,
    MT_Input_Open,
    MT_MyInfo_Change,
    MT_Nav_Reg_clear,
    MT_Nav_clear,
    MT_OnRestart,
    MT_RoomNumber_Change,
    MT_SlidingMenu_Close,
    MT_SlidingMenu_Open,
    MT_Sys_Net,
    MT_Update_MyInfo,
    MT_Util_Location
}
