/*
 * Holds four raw-resource IDs that share type byte 0x05, with indices 0 through 3 following ASCII
 * order of the names.
 */
package com.brireza.TripleFight;

public final class R$raw {
    public static final int after_upload_voice=0x7f050000;
    public static final int play_voice_after=0x7f050001;
    public static final int ref_success=0x7f050002;
    public static final int send_msg=0x7f050003;
}
