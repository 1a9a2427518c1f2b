/*
 * An RxJava Consumer that ignores each emitted Long and calls the fragment's refreshItemInfo, so
 * every emission from its source refreshes the item info.
 */
package app.detail.ui;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import io.reactivex.functions.Consumer;

public class TimerTickConsumer implements Consumer<Long> {
    public final ItemDetailFragment fragment;

    public TimerTickConsumer(ItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long aLong) {
        fragment.refreshItemInfo();
    }
}
