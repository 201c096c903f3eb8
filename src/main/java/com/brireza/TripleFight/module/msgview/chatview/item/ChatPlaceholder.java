/*
 * Declares an empty public class with no fields or methods.
 */
package com.brireza.TripleFight.module.msgview.chatview.item;

public class ChatPlaceholder
{
}
