// Stand-in for Surf's converter-gson library (ru.surfstudio.android.converter.gson.FieldVerifier): checks an object just parsed from a response.
package ru.surfstudio.android.converter.gson;

import com.google.gson.JsonParseException;

public interface FieldVerifier {
    /** @throws JsonParseException when the object is not valid */
    void verify(Object parsed) throws JsonParseException;
}
