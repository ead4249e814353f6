// Stand-in for Surf's converter-gson library (ru.surfstudio.android.converter.gson.ResponseTypeAdapterFactory): Gson adapters that verify every parsed object.
package ru.surfstudio.android.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Reads through Gson's own adapter for the type, then hands the result to the FieldVerifier. */
public class ResponseTypeAdapterFactory implements TypeAdapterFactory {

    private final FieldVerifier fieldVerifier;

    public ResponseTypeAdapterFactory(FieldVerifier fieldVerifier) {
        this.fieldVerifier = fieldVerifier;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T value = delegate.read(in);
                fieldVerifier.verify(value);
                return value;
            }
        };
    }
}
