/*
 * A runnable posted to the EventBus that calls the handler's showDialog.
 */
package com.brireza.TripleFight.module.j.notify;

class ShowDialogTask implements Runnable {

    final CommandNotifyHandler handler;

    ShowDialogTask(CommandNotifyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.showDialog();
    }
}
