/*
 * Holds shared host base URLs, environment flags, and the two action codes that
 * SettingsImpl.recordAppRun sends for a first launch and for a repeat launch.
 */
package com.brireza.TripleFight.module.setting;

/**
 * 常量信息
 */
public class AppConstants {
    /**
     * The host fields are not final, so other code may reassign them at runtime.
     */
    public static String chatHost = "http://chat.host-one.example:80/";
    public static String gameHost = "http://game.host-one.example:8100/";
    public static String uploadHost = "http://upload.host-two.example/";
    public static String webHost = "http://web.host-three.example:10080/";
    public static String gameAltHost = "http://game.host-one.example:8333/";
    public static String downHost = "http://down.example/";
    public static String payHost = "https://pay.example/";
    public static String noHost = "no_host";
    public static final Boolean isTestEnv = Boolean.valueOf(true);
    public static final Boolean isEnabled = Boolean.valueOf(true);
    public static final Boolean isActive = Boolean.valueOf(true);
    /**
     * postLog sends these codes as "action".
     */
    public static int firstRunAction = 1004;
    public static int repeatRunAction = 1005;
}
