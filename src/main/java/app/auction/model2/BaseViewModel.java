package app.auction.model2;

import b.p.D;

import g.a.b.a_2;

public class BaseViewModel extends D {

    /**
     * Every subclass request subscription is added here through disposables.b(...).
     */
    public final a_2 disposables = new a_2();

    @Override
    public void b() {
        disposables.a();
        disposables.b();
        super.b();
    }
}
