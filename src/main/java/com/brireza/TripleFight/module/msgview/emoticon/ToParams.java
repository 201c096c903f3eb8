/*
 * A request parameter map holding the target user id under the key to, set once at construction.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import java.util.HashMap;

@SuppressWarnings("unchecked")
class ToParams extends HashMap{
    final MsgViewModule owner;

    final Long uid;

    ToParams(MsgViewModule owner,Long userId){
        this.owner=owner;
        uid=userId;
        put("to", uid);
    }
}
