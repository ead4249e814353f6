package app.di

import route.Route

/**
 * Класс-контейнер для хранения ссылки на Route
 *
 * Можно переопределить для указания конкретной реализации для хранения конкретного класса Route.
 *
 * [R] Класс реализующий Route
 */
abstract class RouteHolder<R : Route> {
    /**
     * getRoute throws UninitializedPropertyAccessException until setRoute has been called; a later
     * call replaces the stored route.
     */
    private lateinit var route: R

    fun getRoute(): R {
        return route
    }

    fun setRoute(route: R) {
        this.route = route
    }
}
