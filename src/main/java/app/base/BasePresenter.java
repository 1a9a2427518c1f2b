/*
 * Keeps the one view a presenter talks to in a public field; attachView sets it, detachView clears
 * it to null, and isViewAttached reports whether it is set.
 */
package app.base;

/**
 * Base of the MVP presenters. The view is attached by the screen that creates the presenter and
 * detached when that screen is destroyed (BaseActivity.onDestroy); results that arrive after that
 * find no view.
 */
public class BasePresenter<V> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        view = null;
    }
}
