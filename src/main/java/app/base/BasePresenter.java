package app.base;

/**
 * Base of every presenter: holds the view while it is attached.
 */
public abstract class BasePresenter<T> {

    public T view;

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public T getView() {
        return view;
    }
}
