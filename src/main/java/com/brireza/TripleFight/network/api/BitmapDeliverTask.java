/*
 * Runnable that hands a loaded-bitmap response to the listener's callback; ImageTargetListener
 * posts it through EventBus from onBitmapLoaded.
 */
package com.brireza.TripleFight.network.api;

class BitmapDeliverTask implements Runnable {
    final ImageTargetListener target;
    final Response response;

    BitmapDeliverTask(ImageTargetListener target, Response response) {
        this.target = target;
        this.response = response;
    }

    @Override
    public void run() {
        this.target.callback.onResponse(this.response);
    }
}
