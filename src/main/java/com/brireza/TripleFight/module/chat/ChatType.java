/*
 * Chat categories; sys_notice's name is matched against message strings.
 */
package com.brireza.TripleFight.module.chat;

public enum ChatType {
    whisper, sys_notice
}
