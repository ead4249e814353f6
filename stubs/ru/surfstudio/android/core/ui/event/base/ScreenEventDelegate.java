// Stand-in for Surf's core-ui library (ru.surfstudio.android.core.ui.event.base.ScreenEventDelegate): marker of the objects that receive a screen's events.
package ru.surfstudio.android.core.ui.event.base;

/** Implemented by delegates registered in a ScreenEventDelegateManager. */
public interface ScreenEventDelegate {
}
