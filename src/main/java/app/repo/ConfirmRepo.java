package app.repo;

/**
 * The model behind the order tabs; it makes no calls of its own.
 */
public interface ConfirmRepo {
}
