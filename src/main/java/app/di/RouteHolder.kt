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
    lateinit var route: R
}
