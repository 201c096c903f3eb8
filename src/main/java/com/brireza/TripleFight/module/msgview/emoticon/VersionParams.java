/*
 * A request parameter map holding the owner's smile pack id under ver, read once when the map is
 * built.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import java.util.HashMap;

@SuppressWarnings("unchecked")
class VersionParams extends HashMap{
    final MsgViewModule owner;

    VersionParams(MsgViewModule owner){
        this.owner=owner;
        put("ver", this.owner.getSmilePacks().getId());
    }
}
