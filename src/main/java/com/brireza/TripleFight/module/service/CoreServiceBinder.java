/*
 * Service-side implementation of CoreServiceApi that forwards each call unchanged to the
 * ImConnectionManager singleton, so every client bound to it shares one connection and one
 * registered callback.
 */
package com.brireza.TripleFight.module.service;

public class CoreServiceBinder extends CoreServiceStub {

    @Override
    public void stop() {
        ImConnectionManager.getInstance().logout();
    }

    @Override
    public void setLocation(double longitude, double latitude) {
        ImConnectionManager.getInstance().setLocation(longitude, latitude);
    }

    @Override
    public void setServerType(int serverType) {
        ImConnectionManager.getInstance().setServerType(serverType);
    }

    @Override
    public void login(long userId, String imKey) {
        ImConnectionManager.getInstance().login(userId, imKey);
    }

    @Override
    public void setCallback(CSCallback callback) {
        ImConnectionManager.getInstance().setCallback(callback);
    }

}
