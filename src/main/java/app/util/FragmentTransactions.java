/*
 * Starts a fragment transaction with fade animations for enter, exit, pop-enter and pop-exit; the
 * caller adds operations and commits it.
 */
package app.util;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.touchv.auction.R;

public class FragmentTransactions {

    public static FragmentTransaction beginAlphaTransaction(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.alpha_in, R.anim.alpha_out, R.anim.alpha_in, R.anim.alpha_out);
        return transaction;
    }
}
