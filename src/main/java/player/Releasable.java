package player;

/**
 * Something that holds a resource until it is released.
 */
public interface Releasable {
    void release();
}
