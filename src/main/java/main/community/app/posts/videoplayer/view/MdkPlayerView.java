/*
 * Pushes playback state onto whichever player is attached to this view and lets a caller receive a
 * video duration through a callback. bindState maps the paused and muted flags onto calls on the
 * current player; both private setters do nothing while no player is attached. setPlayer hands the
 * single shared playerListener to the outgoing and incoming players before passing the new player
 * to the superclass. A duration held in pendingDuration is delivered as soon as a callback is set,
 * and reset restores the muted state and clears both the callback and the pending value.
 */
package main.community.app.posts.videoplayer.view;

import callbacks.ValueCallback;

import checks.ArgChecks;

import playerview.IndexedUpdate;
import playerview.PlayerListener;

import playback.PlaybackState;

import surface.SurfaceHelper;

import viewutils.ViewChanges;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import f2.K_2;

import k3.E_2;

import o2.C_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MdkPlayerView extends E_2 {

    private static final int NO_FLAGS = 0;

    public final SurfaceHelper surfaceHelper;

    public ValueCallback durationCalculatedAction;

    /**
     * Holds -9223372036854775807L while there is nothing to deliver. setDurationCalculatedAction
     * and reset compare with and restore this exact value, so any change to it must be made in all
     * three places.
     */
    public long pendingDuration = -9223372036854775807L;

    /**
     * One instance is reused for every player, so setPlayer passes the same object to the old
     * player that it earlier passed to the new one.
     */
    public final PlayerListener playerListener = new PlayerListener(this);

    /**
     * Возвращает текущий кадр в видео.
     */
    @Nullable
    public final Bitmap getCurrentFrame() {
        // Only a TextureView can return its content as a bitmap here; any other surface view type,
        // or no surface view at all, yields null.
        final View videoSurfaceView = getVideoSurfaceView();

        return videoSurfaceView instanceof TextureView
                ? ((TextureView) videoSurfaceView).getBitmap()
                : null;
    }

    /**
     * @return DurationCalculatedAction
     * @see #setDurationCalculatedAction
     */
    @Nullable
    public final ValueCallback getDurationCalculatedAction() {
        return durationCalculatedAction;
    }

    /**
     * Сбрасывает состояние mute к умолчательному значению (true).
     * Также убирает действие, выполняемое по расчёту длительности (см. DurationCalculatedAction).
     */
    public final void reset() {
        setMuted(true);
        setDurationCalculatedAction(null);
        // The callback is cleared first and the pending value after it, so a callback set later
        // does not fire with a duration left over from before the reset.
        pendingDuration = -9223372036854775807L;
    }

    /**
     * Задаёт действие, выполняемое по расчёту длительности видео.
     */
    public final void setDurationCalculatedAction(@Nullable ValueCallback value) {
        durationCalculatedAction = value;

        // Fires at once when a duration is already waiting, so a callback set after the duration
        // arrived still receives it. Passing null only clears the field. pendingDuration is not
        // cleared after the call, so setting another callback fires again with the same value.
        // Example: with pendingDuration 12000, setting a callback invokes it with 12000.
        if (pendingDuration != -9223372036854775807L && durationCalculatedAction != null) {
            durationCalculatedAction.invoke(pendingDuration);
        }
    }

    @Override
    public void setPlayer(@Nullable K_2 player) {
        final K_2 currentPlayer = getPlayer();
        final PlayerListener playerListenerProxy = playerListener;

        // The outgoing player, if any, gets the listener through A0, and the incoming one through
        // m.c. Both casts require the players to be C_2 instances and throw ClassCastException
        // otherwise.
        if (currentPlayer != null) {
            ((C_2) currentPlayer).A0(playerListenerProxy);
        }

        if (player != null) {
            ((C_2) player).m.c(playerListenerProxy);
        }

        // The superclass is updated only after the listener has been passed to both players.
        super.setPlayer(player);
    }

    /**
     * @param playbackState Состояние проигрывания.
     */
    public final void bindState(@NotNull PlaybackState playbackState) {
        // Paused and muted go straight to the player first. The rest of the state goes through
        // applyIfChanged with an IndexedUpdate at index 0; the controls view uses index 1 for its
        // own state.
        setPaused(playbackState.paused);
        setMuted(playbackState.muted);

        ViewChanges.applyIfChanged(this, playbackState, new IndexedUpdate(0, playbackState));
    }

    private void setMuted(boolean muted) {
        final K_2 player = getPlayer();

        // Muted passes 0.0f and unmuted passes 1.0f. With no player attached the flag is not
        // remembered, so bindState must run again after a player is set.
        if (player != null) {
            ((C_2) player).K0(muted ? 0.0f : 1.0f);
        }
    }

    private void setPaused(boolean paused) {
        final K_2 player = getPlayer();

        // G0 receives the inverse of paused: paused true passes false.
        if (player != null) {
            ((C_2) player).G0(!paused);
        }
    }

    public MdkPlayerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, NO_FLAGS);
        ArgChecks.checkNotNull("context", context);
        // surfaceHelper is created only after the superclass constructor has run and the context
        // has been checked.
        surfaceHelper = new SurfaceHelper(context, 5);
    }
}
