/*
 * Abstract serializable base that stores one final url string. Both public constructors end in the
 * private one that assigns it.
 */
package main.community.app.network.info.entity;

import Pa.DefaultsMarker;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public abstract class ContentPage implements Serializable {

    private final String url;

    public ContentPage(String url, DefaultsMarker marker) {
        this(url);
    }

    public final String getUrl() {
        return this.url;
    }

    private ContentPage(String url) {
        super();
        this.url = url;
    }

    public ContentPage(String url, int i, DefaultsMarker marker) {
        // Bit 1 of i chooses the default: for i = 1 an empty url is stored, and for i = 0 the
        // given url is kept.
        this((i & 1) != 0 ? "" : url, null);
    }
}
