/*
 * Logs any error that the room detail request emits; the owner argument is accepted but not kept.
 */
package app.auction.detail.service;

import app.util.Logger;

import io.reactivex.functions.Consumer;

public class ErrorCallback implements Consumer<Throwable> {
    public ErrorCallback(RoomService owner) {
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.logError(throwable);
    }
}
