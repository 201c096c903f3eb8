/*
 * Runnable that hands an image-failure response to the listener's callback; ImageTargetListener
 * posts it through EventBus from onBitmapFailed.
 */
package com.brireza.TripleFight.network.api;

class DrawableDeliverTask implements Runnable {
    final ImageTargetListener target;
    final Response response;

    DrawableDeliverTask(ImageTargetListener target, Response response) {
        this.target = target;
        this.response = response;
    }

    @Override
    public void run() {
        this.target.callback.onResponse(this.response);
    }
}
