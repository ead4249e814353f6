/*
 * Receives the outcome of one load: the resource with its model, target and data source, or a
 * GlideException.
 */
package app.image.request;

import com.bumptech.glide.load.engine.GlideException;

import datasource.DataSource;
import target.Target;

public interface ResourceCallback<R> {

    boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
                            boolean isFirstResource);

    boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource);
}
