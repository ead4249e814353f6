package base;

/**
 * Something that is set up by running it once its host is known.
 */
public interface HasPresenter {
    void run();
}
