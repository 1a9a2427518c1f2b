package app.util;

import cn.touchv.auction.R;

public class FragmentTransactions {

    /**
     * Passes alpha_in and alpha_out twice, in that order, then returns the transaction for the
     * caller to finish.
     */
    public static b.n.a.O beginAlphaTransaction(b.n.a.E fragmentManager) {
        b.n.a.O transaction = fragmentManager.b();
        transaction.a(R.anim.alpha_in, R.anim.alpha_out, R.anim.alpha_in, R.anim.alpha_out);
        return transaction;
    }
}
