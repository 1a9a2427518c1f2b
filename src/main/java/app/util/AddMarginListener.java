package app.util;

import android.view.View;

import app.event.ItemKey;

import k.a.a.d_2;

public class AddMarginListener implements View.OnClickListener {

    public final String roomId;

    public AddMarginListener(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Each click sends a new ItemKey holding the room id from construction.
     */
    @Override
    public void onClick(View v) {
        d_2.b().a(new ItemKey(roomId));
    }
}
