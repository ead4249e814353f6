package app.feed

import app.events3.RxBus
import app.feed2.SearchQueryChangedEvent
import io.reactivex.Observable
import com.jakewharton.rxrelay2.Relay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface SearchHandler<T> {
    /**
     * Ejecuta la busqueda para la query dada.
     */
    fun search(query: String): Observable<T>
    /**
     * Se llama cuando la query es valida para buscar.
     */
    fun onValidQuery(query: String)
    /**
     * Se llama si la busqueda falla.
     */
    fun onError(throwable: Throwable)
    /**
    * Se llama cuando la query es muy corta.
    */
    fun onShortQuery(query: String)

    /**
     * Desc: Binder que conecta SearchQueryChangedEvent -> valida -> dispara search.
     */
    object SearchBinder {
        /**
         * Desc: Combina los eventos de busqueda del rxBus con lifecycleSubject.
         * Solo procesa eventos mientras lifecycleSubject emite true.
         */
        fun <T> bind(
            handler: SearchHandler<T>,
            rxBus: RxBus,
            lifecycleSubject: Relay<Boolean>
        ): Observable<T> {
            // Each search event is paired with the latest lifecycle value and only passes while
            // that value is true; nothing is emitted until the lifecycle subject has emitted once.
            // A page resumed (true again) gets the last query once more, so a query typed while it
            // was paused is searched when it shows.
            val composedObservable = Observable.combineLatest(
                rxBus.observe(
                    SearchQueryChangedEvent::class.java
                ), lifecycleSubject, { event, flag -> event to flag }
            ).filter(extractFlag).map(extractEvent).flatMap(handleQuery(handler)).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .switchMap(searchFor(handler))
            return composedObservable
        }

        private val extractFlag: Function1<Pair<SearchQueryChangedEvent, Boolean>, Boolean> =
            { pair -> pair.second }

        private val extractEvent: Function1<Pair<SearchQueryChangedEvent, Boolean>, SearchQueryChangedEvent> =
            { pair -> pair.first }

        /**
         * Desc: Valida la query. Con 3 o mas caracteres llama onValidQuery, si no onShortQuery.
         */
        private fun <T> handleQuery(handler: SearchHandler<T>):
                Function1<SearchQueryChangedEvent, Observable<Pair<Boolean, String>>> =
            { event -> Observable.just(run {
                // A null query is treated as empty, so it counts as short.
                val query = event.query ?: ""
                // Three characters is the minimum; "ab" goes to onShortQuery, "abc" to
                // onValidQuery.
                val isValid = query.length >= 3
                // The callbacks run inside the handleQuery step, before the thread switch that
                // follows it.
                if (isValid) {
                    handler.onValidQuery(query)
                } else {
                    handler.onShortQuery(query)
                }
                isValid to query
            }) }

        /**
         * Desc: Si la query es valida, ejecuta search().
         * Los errores se notifican con onError y terminan en un Observable vacio.
         */
        private fun <T> searchFor(handler: SearchHandler<T>):
                Function1<Pair<Boolean, String>, Observable<T>> =
            { pair ->
                val valid = pair.first
                val query = pair.second
                if (valid) {
                    // A failed search reports to onError and then ends as an empty stream instead
                    // of an error, so the outer chain keeps receiving later queries.
                    handler.search(query)
                        .doOnError(handler::onError)
                        .onErrorResumeNext(emptyOnError<T>())
                } else {
                    // Short queries produce no results but still reach this step as a pair marked
                    // invalid.
                    Observable.empty<T>()
                }
            }

        private fun <T> emptyOnError(): Function1<Throwable, Observable<T>> =
            { error -> Observable.empty<T>() }
    }
}
