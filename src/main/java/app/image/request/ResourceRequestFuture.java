/*
 * Joins a Future for the loaded resource with the Target that receives it.
 */
package app.image.request;

import java.util.concurrent.Future;

import target.Target;

public interface ResourceRequestFuture<R> extends Future<R>, Target<R> {
}
