/*
 * Wraps a string-keyed map in a read-only view, or an empty map when built with no arguments.
 */
package app.network.model;

import java.util.Collections;
import java.util.Map;

public class Attributes {

    private final Map<String,Object> attributes;

    public Attributes(){
        this(Collections.<String,Object>emptyMap());
    }

    public Attributes(Map<String,Object> attributes) {

        this.attributes = Collections.unmodifiableMap(attributes);

    }


}
