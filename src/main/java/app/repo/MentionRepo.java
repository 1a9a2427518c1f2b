package app.repo;

/**
 * The model behind the address presenter; it makes no calls of its own.
 */
public interface MentionRepo {
}
