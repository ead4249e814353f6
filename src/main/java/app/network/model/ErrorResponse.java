/*
 * Holds the list read from an "errors" JSON field, passed through ImmutableLists.safeList; the
 * private no-argument constructor lets Gson build instances.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorResponse {

    @SerializedName("errors")
    public final List<ApiError> errors;

    @SuppressWarnings("unused")
    private ErrorResponse() {
        this(null);
    }

    public ErrorResponse(List<ApiError> errors) {
        this.errors = ImmutableLists.safeList(errors);
    }

}
