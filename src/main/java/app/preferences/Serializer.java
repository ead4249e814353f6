package app.preferences;

/**
 *
 * @param <T> the type of the object
 */
public interface Serializer<T> {

    /**
     * Converts object of type T to its String representation
     * @param object the object to be serialized
     * @return String representation of the object
     */
    String serialize(T object);

    /**
     * Converts String representation of an object into the object of type T
     * @param string the object's serialized String representation
     * @return the type T object deserialized from the String
     */
    T deserialize(String string);

}
