package com.brireza.TripleFight.module.msgview.chatview.item;

/**
 * 名称: 消息分类.<br>
 * 详述: 消息分类.<br>
 */
public enum  MessageCategory{
    /**
     * CustomChatMessage sets CPT_Custome in both of its constructors.
     */
    CPT_Normal,
    CPT_Custome, /* 自定义消息 */
    CPT_Fixed
}
