// Stand-in for Surf's core-mvp library (ru.surfstudio.android.core.mvp.loadstate.LoadStateInterface): marker of a screen's load states (loading, error, empty...).
package ru.surfstudio.android.core.mvp.loadstate;

public interface LoadStateInterface {
}
