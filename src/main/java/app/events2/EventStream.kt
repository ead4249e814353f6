/*
 * Binds ObservableStream to Event types, with EventStreamList as its second argument.
 */
package app.events2

import app.events.Event
import stream.ObservableStream

interface EventStream<T : Event> : ObservableStream<T, EventStreamList<T>>
