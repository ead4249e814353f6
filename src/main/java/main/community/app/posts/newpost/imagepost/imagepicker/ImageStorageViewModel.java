/*
 * Holds image-picker state: a thumbnail loader wrapped in Lazy, an id counter and a uri-to-item
 * map, plus live data for the selected images, the gallery images, the image list and whether
 * another image may be added. addGalleryImage gives a uri the next id, records the item in the map
 * and inserts it into the image list. It then publishes the list and publishes canAddImage, which
 * getCanAddImage computes from that same list.
 */
package main.community.app.posts.newpost.imagepost.imagepicker;

import lazyinit.Lazy;

import thumbnails.ThumbnailInit;

import collections.ListUtils;

import interactors.MediaInteractor;

import intrinsics.ArgChecks;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import tasks.UploadTask;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import images.ImageItem;
import images.ImageSource;

import features.FeatureConnector;

public final class ImageStorageViewModel extends ViewModel {
    public final AppConfig appConfig;
    public final FeatureConnector featureConnector;
    /**
     * Wraps a ThumbnailInit built with this view model as its argument.
     */
    public final Lazy lazyThumbnailLoader;
    public final MediaInteractor mediaInteractor;
    /**
     * Next id to hand out. Zero counts as not started, so the first id issued is 1.
     */
    public int nextItemId;
    public int pendingCount;
    public final ArrayList pendingUris;
    /**
     * Each public live-data field refers to the same object as its underscore twin, so a value set
     * on the private one is what observers of the public one receive.
     */
    public final MutableLiveData _selectedImages;
    public final MutableLiveData selectedImages;
    public final MutableLiveData _galleryImages;
    public final MutableLiveData galleryImages;
    public final MutableLiveData _images;
    public final MutableLiveData images;
    public final MutableLiveData _canAddImage;
    public final MutableLiveData canAddImage;
    /**
     * Maps each added uri to its ImageItem; adding the same uri again replaces the earlier entry.
     */
    public final HashMap itemsByUri;
    public UploadTask uploadTask;

    public ImageStorageViewModel(MediaInteractor mediaInteractor, FeatureConnector featureConnector, AppConfig appConfig) {
        ArgChecks.checkNotNullParameter("mediaInteractor", mediaInteractor);
        ArgChecks.checkNotNullParameter("featureConnector", featureConnector);
        this.mediaInteractor = mediaInteractor;
        this.featureConnector = featureConnector;
        this.appConfig = appConfig;
        this._selectedImages = new MutableLiveData();
        this.selectedImages = this._selectedImages;
        this._galleryImages = new MutableLiveData();
        this.galleryImages = this._galleryImages;
        this._images = new MutableLiveData();
        this.images = this._images;
        this._canAddImage = new MutableLiveData();
        this.canAddImage = this._canAddImage;
        this.pendingUris = new ArrayList();
        this.lazyThumbnailLoader = new Lazy(new ThumbnailInit(25, this));
        this.itemsByUri = new HashMap();
    }

    /**
     * The item goes into itemsByUri even when the image list has no value yet. In that case the
     * list and canAddImage are left as they were.
     */
    public static final void addGalleryImage(ImageStorageViewModel model, Uri uri) {
        int i;
        List list;
        ImageSource imageSource = ImageSource.GALLERY;
        int i2 = model.nextItemId;
        // When nextItemId is 0 the id is 1 and the counter moves to 2; from a nonzero counter,
        // e.g. 3, the item gets 3 and the counter moves to 4.
        if (i2 == 0) {
            i = 1;
            model.nextItemId = 2;
        } else {
            i = i2;
            model.nextItemId = i2 + 1;
        }
        ImageItem imageItemA = new ImageItem(uri, imageSource, i);
        model.itemsByUri.put(uri, imageItemA);
        MutableLiveData mutableLiveData = model._images;
        List list2 = (List) mutableLiveData.getValue();
        if (list2 != null) {
            list = ListUtils.toMutableList((Collection) list2);
        } else {
            list = null;
        }
        if (list != null) {
            // Inserts at index 1, so the list must already hold at least one element or add throws
            // IndexOutOfBoundsException; with [a] the result is [a, new].
            list.add(1, imageItemA);
            mutableLiveData.k(list);
            model._canAddImage.k(Boolean.valueOf(model.getCanAddImage()));
        }
    }

    /**
     * True only while the image list has fewer than two entries: [a] gives true and [a, b] gives
     * false. Throws IllegalArgumentException when the list has no value.
     */
    public final boolean getCanAddImage() {
        Object value = this.images.getValue();
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return ((List) value).size() < 2;
    }
}
