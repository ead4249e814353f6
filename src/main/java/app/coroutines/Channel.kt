/*
 * Creates a Channel backed by ChannelImpl for the given job.
 */
package app.coroutines

fun <T> createChannel(job: Job): Channel<T> = ChannelImpl(job)
