package binder

/**
 * What a screen's component hands its state binder when it builds it.
 */
class ScreenStateBinderDependency
