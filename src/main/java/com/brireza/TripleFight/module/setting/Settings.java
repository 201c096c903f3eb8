/*
 * Declares typed preference get and put methods, a boolean put that can notify, a fetch of remote
 * config, config lookup by section and key, and the recording of an app launch.
 */
package com.brireza.TripleFight.module.setting;

import com.juxin.mumu.bean.base.Initializable;

/**
 * 配置信息基础类
 */
public interface Settings extends Initializable {
    long getLong2(String key, long defValue);

    String getString2(String key, String defValue);

    String getJsonString(String section, String key, String defValue);

    void fetchConfig();

    boolean getBoolean2(String key, boolean defValue);

    boolean putBooleanNotify(String key, boolean value, boolean notify);

    void recordAppRun();

    boolean putLong2(String key, long value);

    boolean putString2(String key, String value);

    boolean putBoolean2(String key, boolean value);
}
