/*
 * Reads, writes and removes one string-serialized value under a fixed key in a PreferencesStore.
 */
package app.preferences;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class Preference<T> {

    private final PreferencesStore store;
    private final Serializer<T> serializer;
    private final String key;

    public Preference(PreferencesStore store, Serializer<T> serializer, String key)
    {
        this.store = store;
        this.serializer = serializer;
        this.key = key;
    }

    @SuppressLint("CommitPrefEdits")
    public void clear()
    {
        // commit writes synchronously, unlike set, which goes through store.apply.
        store.edit()
             .remove(key)
             .commit();
    }

    public T get()
    {
        final SharedPreferences prefs = store.get();
        // An absent key yields null, which is passed to deserialize as is.
        return serializer.deserialize(prefs.getString(key, null));
    }

    @SuppressLint("CommitPrefEdits")
    public void set(T value)
    {
        store.apply(store.edit().putString(key, serializer.serialize(value)));
    }
}
