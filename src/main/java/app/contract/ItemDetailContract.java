package app.contract;

/**
 * The presenter of the order tabs; the tabs load their own lists, so it asks for nothing.
 */
public interface ItemDetailContract {
}
