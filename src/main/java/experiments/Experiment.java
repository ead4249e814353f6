package experiments;

/**
 * Value of one experiment, saved and read by its class.
 */
public interface Experiment<T> {
    T getValue();
}
