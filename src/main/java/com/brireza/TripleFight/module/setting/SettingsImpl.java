/*
 * Implements settings on the default SharedPreferences of App.appContext, locking each read or
 * write on its key string, plus remote config held in configData. fetchConfig sends a request
 * whose SettingsCallback replaces configData on success. getJsonString reads from configData and
 * returns the default until then, or on any error. The notify variants post an MT_Cfg_Change event
 * carrying the key after the commit, while the plain put methods pass false and post nothing.
 * recordAppRun increments a stored launch counter and logs a first or a repeat run.
 */
package com.brireza.TripleFight.module.setting;

import android.preference.PreferenceManager;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.ApiEndpoint;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 设置信息实现类
 */
public class SettingsImpl implements Settings {
    /**
     * Starts as an empty ConfigData, so lookups before the first fetch find an empty JSON object
     * rather than a null field.
     */
    ConfigData configData = new ConfigData();

    @Override
    public long getLong2(String key, long defValue) {
        long value;
        // Locking on the key string serialises only callers that pass the same String instance,
        // such as interned literals.
        synchronized (key) {
            value = PreferenceManager.getDefaultSharedPreferences(App.appContext).getLong(key, defValue);
        }
        return value;
    }

    @Override
    public String getString2(String key, String defValue) {
        synchronized (key) {
            defValue = PreferenceManager.getDefaultSharedPreferences(App.appContext).getString(key, defValue);
        }
        return defValue;
    }

    @Override
    public String getJsonString(String section, String key, String defValue) {
        try {
            // A missing section makes optJSONObject return null, so optString throws; the catch
            // turns that into defValue.
            return this.configData.json.optJSONObject(section).optString(key, defValue);
        } catch (Exception e) {
            Logger.error(e);
            return defValue;
        }
    }

    @Override
    public void fetchConfig() {
        // The caller-callback slot is null, so completion shows only as configData being replaced.
        ModuleRegistry.requestHelper.reqPostNoCache(ApiEndpoint.getConfig, null, new SettingsCallback(this), null);
    }

    @Override
    public void init() {

    }

    public void postLog(int i, String str) {
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("devid", App.deviceId);
        linkedHashMap.put("data", str);
        linkedHashMap.put("action", Integer.valueOf(i));
        linkedHashMap.put("channel", ModuleRegistry.getAppModule().getChannel());
        linkedHashMap.put("sub_channel", ModuleRegistry.getAppModule().getChannelSub());
        linkedHashMap.put("ver", ModuleRegistry.getAppModule().getVersionCode());
        // Each log entry sends the device id, data text, action code, channel, sub-channel,
        // version and a fixed platform value.
        linkedHashMap.put("platform", Integer.valueOf(2));
        ModuleRegistry.requestHelper.reqPostNoCache(ApiEndpoint.AppendLog, linkedHashMap, null, null);
    }

    public boolean putLongNotify(String key, long value, boolean notify) {
        boolean commit;
        synchronized (key) {
            commit = PreferenceManager.getDefaultSharedPreferences(App.appContext).edit().putLong(key, value).commit();
        }
        // The event is posted after the commit, whatever its result.
        notifyConfigChange(key, notify);
        return commit;
    }

    public boolean putStringNotify(String key, String value, boolean notify) {
        boolean commit;
        synchronized (key) {
            commit = PreferenceManager.getDefaultSharedPreferences(App.appContext).edit().putString(key, value).commit();
        }
        notifyConfigChange(key, notify);
        return commit;
    }

    @Override
    public boolean getBoolean2(String key, boolean defValue) {
        boolean value;
        synchronized (key) {
            value = PreferenceManager.getDefaultSharedPreferences(App.appContext).getBoolean(key, defValue);
        }
        return value;
    }

    @Override
    public boolean putBooleanNotify(String key, boolean value, boolean notify) {
        boolean commit;
        synchronized (key) {
            commit = PreferenceManager.getDefaultSharedPreferences(App.appContext).edit().putBoolean(key, value).commit();
        }
        notifyConfigChange(key, notify);
        return commit;
    }

    @Override
    public void recordAppRun() {
        String str = "App_runCount";
        // Example: a stored count of 0 becomes 1, which is at most 1, so firstRunAction (1004) is
        // logged and 1 is saved. The next launch reads 1, logs 1005 and saves 2; App.lastUid holds
        // the count meanwhile.
        App.lastUid = getLong2(str, 0);
        App.lastUid++;
        postLog(App.lastUid <= 1 ? AppConstants.firstRunAction : AppConstants.repeatRunAction, null);
        // The counter is saved after the log request is sent, and no event is posted.
        putLong2(str, App.lastUid);
    }

    @Override
    public boolean putLong2(String key, long value) {
        return putLongNotify(key, value, false);
    }

    @Override
    public boolean putString2(String key, String value) {
        return putStringNotify(key, value, false);
    }

    @Override
    public boolean putBoolean2(String key, boolean value) {
        return putBooleanNotify(key, value, false);
    }

    public void notifyConfigChange(String key, boolean notify) {
        if (notify) {
            EventData eventData = new EventData();
            eventData.setData(key);
            EventBus.getInstance().post(MessageType.MT_Cfg_Change, eventData);
        }
    }
}
