/*
 * Renders video player controls in one of three modes read from XML attributes and turns each
 * PlayerControlsUiState into view updates. The constructor reads the mode, inflates the layout for
 * that mode, then attaches click and seekbar listener objects built with this view. Views are
 * looked up by id on every access rather than cached. updateUiState is the main entry point: in
 * POST_PREVIEW it touches only the volume, the video icon and the mute button, and in the other
 * modes it also sets progress, the play/pause icon, the time texts and view visibility. FULLSCREEN
 * keeps the mute button visible and makes the video icon and expand button visibility setters do
 * nothing.
 */
package main.community.app.posts.videoplayer.widget.controls;

import volumeanim.VolumeAnimation;

import iconanim.StateAnimation;

import callbacks.Callback;
import callbacks.ValueCallback;

import checks.ArgChecks;

import controls.ControlsClickListener;
import controls.ModeCompanion;
import controls.PlayerControlsMode;
import controls.SeekBarListener;
import controls.VisibilityAnimation;

import styleables.PlayerControlsStyleable;

import uistate.PlayerControlsUiState;
import uistate.VideoIconState;
import uistate.ViewsVisibility;

import interpolators.PresetInterpolator;

import playerview.IndexedUpdate;

import viewactions.ViewActions;

import viewutils.ViewChanges;

import main.community.app.posts.R;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoPlayerControlsView extends FrameLayout {

    private static final int DEFAULT_MODE_INDEX = 0;

    /**
     * Fades the video icon's alpha to 0 and back, 300 ms per half cycle, repeating without end. It
     * is built in the constructor but not started there.
     */
    public final ObjectAnimator animator;

    /**
     * Set once in the constructor from the styled attribute. getLayoutRes and most setters branch
     * on it, and assigning it later does not reinflate the layout.
     */
    public PlayerControlsMode mode;

    /**
     * While true, setProgress leaves the seekbar alone, so progress updates do not move the thumb
     * during a seek.
     */
    public boolean seeking;

    public Callback onSwitchPlaybackStateAction;

    public Callback onSwitchVolumeStateAction;

    public Callback onStartSeekingAction;

    public ValueCallback onStopSeekingAction;

    public Callback onExpandButtonClickAction;

    /**
     * When false, setVideoIconVisibilityState skips the icon entirely.
     */
    public boolean videoIconEnabled = true;

    /**
     * When false, setExpandButtonVisible returns without touching the button.
     */
    public boolean expandButtonEnabled = true;

    /**
     * Ставит иконку кнопки mute по состоянию звука.
     *
     * @param muted Если значение true, ставится иконка выключенного звука.
     */
    public static void updateMuteIcon(
            @NotNull VideoPlayerControlsView view,
            boolean muted,
            ImageButton simpleMuteIcon
    ) {
        ArgChecks.checkNotNull("this$0", view);
        ArgChecks.checkNotNull("$this$actionIfChanged", simpleMuteIcon);

        // True selects the audio-off icon and false the audio-on icon. The icon is set on the mute
        // button found by id, while simpleMuteIcon is only null-checked.
        final int resId = muted ? R.drawable.ic_audio_off : R.drawable.ic_audioon_24;
        view.getPlayerControlsMuteButton().setImageResource(resId);
    }

    /**
     * Показывает или скрывает view.
     */
    public static void setViewVisibleAnimated(@NotNull View view, boolean value) {
        // The same boolean is both the compared value and the first VisibilityAnimation argument.
        // The second argument is 0 here, while setMuteButtonVisibility passes 1.
        ViewChanges.applyIfChanged(view, value, new VisibilityAnimation(value, 0));
    }

    private int getLayoutRes() {
        // Compares ordinals rather than enum values, so DEFAULT and any mode other than FULLSCREEN
        // or POST_PREVIEW fall through to the standard layout. The constructor calls this before
        // inflating, so mode must already hold the attribute value.
        int ordinal = this.mode.ordinal();

        if (ordinal == PlayerControlsMode.FULLSCREEN.ordinal()) {
            return R.layout.partial_videoplayer_controls_fullscreen;
        } else if (ordinal == PlayerControlsMode.POST_PREVIEW.ordinal()) {
            return R.layout.partial_videoplayer_controls_post_preview;
        } else {
            return R.layout.partial_videoplayer_controls;
        }
    }

    private ConstraintLayout getPlayerControlsBottomPaneContainer() {
        // Each getter runs findViewById on every call. The non-null getters pass the result
        // through checkNotNullExpressionValue before casting it.
        final View view = findViewById(R.id.player_controls_bottom_pane_container);

        ArgChecks.checkNotNullExpressionValue("findViewById(...)", view);
        return (ConstraintLayout) view;
    }

    private FrameLayout getPlayerControlsContainer() {
        final View view = findViewById(R.id.player_controls_container);

        ArgChecks.checkNotNullExpressionValue("findViewById(...)", view);
        return (FrameLayout) view;
    }

    /**
     * Skips the non-null check because a layout may lack this button. Every caller tests the
     * result for null.
     */
    @Nullable
    private ImageButton getPlayerControlsExpandButton() {
        final View view = findViewById(R.id.player_controls_expand_button);

        return (ImageButton) view;
    }

    private ImageButton getPlayerControlsMuteButton() {
        final View view = findViewById(R.id.player_controls_mute_button);

        ArgChecks.checkNotNullExpressionValue("findViewById(...)", view);
        return (ImageButton) view;
    }

    private ImageButton getPlayerControlsPlayPauseButton() {
        final View view = findViewById(R.id.player_controls_play_pause_button);

        ArgChecks.checkNotNullExpressionValue("findViewById(...)", view);
        return (ImageButton) view;
    }

    private AppCompatSeekBar getPlayerControlsSeekbar() {
        final View view = findViewById(R.id.player_controls_seekbar);

        ArgChecks.checkNotNullExpressionValue("findViewById(...)", view);
        return (AppCompatSeekBar) view;
    }

    private TextView getPlayerControlsTimeElapsedTextView() {
        final View view = findViewById(R.id.player_controls_time_elapsed_text_view);

        ArgChecks.checkNotNullExpressionValue("findViewById(...)", view);
        return (TextView) view;
    }

    private TextView getPlayerControlsTimeRemainingTextView() {
        final View view = findViewById(R.id.player_controls_time_remaining_text_view);

        ArgChecks.checkNotNullExpressionValue("findViewById(...)", view);
        return (TextView) view;
    }

    /**
     * Returned without a check. setVideoIconVisibilityState and setVideoIconEnabled test it for
     * null.
     */
    private ImageView getPlayerControlsVideoIcon() {
        final View view = findViewById(R.id.player_controls_video_icon);

        return (ImageView) view;
    }

    private void setMuteButtonVisibility(boolean state) {
        // In FULLSCREEN the constructor makes the mute button visible and calls here leave it
        // alone.
        if (mode != PlayerControlsMode.FULLSCREEN) {
            ViewActions.actionIfChanged(
                    getPlayerControlsMuteButton(),
                    -711254483,
                    state,
                    new VisibilityAnimation(state, 1)
            );
        }
    }

    private void setPlaybackState(boolean paused) {
        // Paused shows the play icon; playing shows the pause icon.
        final int resId = paused ? R.drawable.ic_play : R.drawable.ic_pause;
        getPlayerControlsPlayPauseButton().setImageResource(resId);
    }

    private void setProgress(int progress) {
        // Example: with seeking true, an update carrying progress 40 leaves the seekbar where it
        // is. The first update after seeking turns false moves it.
        if (!seeking) {
            getPlayerControlsSeekbar().setProgress(progress);
        }
    }

    private void setVideoIconVisibilityState(VideoIconState videoIconState) {
        // Skipped in FULLSCREEN and when the icon is disabled through setVideoIconEnabled.
        // StateAnimation receives this view, the value 2 and the new state.
        if (mode != PlayerControlsMode.FULLSCREEN
                && (videoIconEnabled)) {

            final ImageView videoIcon = getPlayerControlsVideoIcon();

            if (videoIcon != null) {
                ViewChanges.applyIfChanged(
                        videoIcon,
                        videoIconState,
                        new StateAnimation(this, 2, videoIconState)
                );
            }
        }
    }

    private void setViewsVisibility(ViewsVisibility viewsVisibility) {
        // The whole ViewsVisibility goes to applyIfChanged on this view with an IndexedUpdate at
        // index 1.
        ViewChanges.applyIfChanged(this, viewsVisibility, new IndexedUpdate(1, viewsVisibility));
    }

    private void setVolumeState(boolean muted) {
        // Uses actionIfChanged on the mute button with a different key from the one
        // setMuteButtonVisibility passes for the same button.
        ViewActions.actionIfChanged(
                getPlayerControlsMuteButton(),
                -2134289227,
                muted,
                new VolumeAnimation(this, muted));
    }

    @Nullable
    public final Callback getOnExpandButtonClickAction() {
        return onExpandButtonClickAction;
    }

    @Nullable
    public final Callback getOnStartSeekingAction() {
        return onStartSeekingAction;
    }

    @Nullable
    public final ValueCallback getOnStopSeekingAction() {
        return onStopSeekingAction;
    }

    @Nullable
    public final Callback getOnSwitchPlaybackStateAction() {
        return onSwitchPlaybackStateAction;
    }

    @Nullable
    public final Callback getOnSwitchVolumeStateAction() {
        return onSwitchVolumeStateAction;
    }

    public final void setExpandButtonVisible(boolean visible) {
        // FULLSCREEN and a disabled expand button both make this do nothing.
        if (mode == PlayerControlsMode.FULLSCREEN || !expandButtonEnabled) return;

        ImageButton expandButton = getPlayerControlsExpandButton();
        if (expandButton != null) {
            VideoPlayerControlsView.setViewVisibleAnimated(expandButton, visible);
        }
    }

    /**
     * Разрешает или запрещает показ кнопки expand button; сама кнопка при этом скрывается.
     */
    public final void setExpandButtonEnabled(boolean enabled) {
        this.expandButtonEnabled = enabled;
        // Runs in every mode, unlike setExpandButtonVisible. Enabling does not show the button
        // again; a later setExpandButtonVisible(true) is needed for that.
        ImageButton expandButton = getPlayerControlsExpandButton();
        if (expandButton != null) {
            setViewVisibleAnimated(expandButton, false);
        }
    }

    public final void setOnExpandButtonClickAction(@Nullable Callback onExpandButtonClickAction) {
        this.onExpandButtonClickAction = onExpandButtonClickAction;
    }

    public final void setOnStartSeekingAction(@Nullable Callback onStartSeekingAction) {
        this.onStartSeekingAction = onStartSeekingAction;
    }

    public final void setOnStopSeekingAction(@Nullable ValueCallback onStopSeekingAction) {
        this.onStopSeekingAction = onStopSeekingAction;
    }

    public final void setOnSwitchPlaybackStateAction(@Nullable Callback onSwitchPlaybackState) {
        this.onSwitchPlaybackStateAction = onSwitchPlaybackState;
    }

    public final void setOnSwitchVolumeStateAction(@Nullable Callback onSwitchVolumeState) {
        this.onSwitchVolumeStateAction = onSwitchVolumeState;
    }

    /**
     * Включает или выключает отображение videoIcon.
     */
    public final void setVideoIconEnabled(boolean enabled) {
        this.videoIconEnabled = enabled;
        ImageView videoIcon = getPlayerControlsVideoIcon();
        if (videoIcon != null) {
            // Unlike the animated paths, this sets visibility at once, VISIBLE or GONE, and
            // ignores the mode.
            videoIcon.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Обновляет состояние UI, заданное контролами проигрывателя (прогресс, проигрывание, mute).
     *
     * @param status See {@link PlayerControlsUiState}
     */
    public final void updateUiState(PlayerControlsUiState status) {
        ArgChecks.checkNotNull("playerControlsUiState", status);

        // POST_PREVIEW returns before progress, play/pause, the time texts and view visibility.
        // This matches the constructor, which attaches no seekbar or play/pause listener in that
        // mode.
        boolean isPostPreviewMode = mode == PlayerControlsMode.POST_PREVIEW;

        VideoIconState videoIconState = status.videoIconState;
        boolean muted = status.muted;

        if (isPostPreviewMode) {
            setVolumeState(muted);
            setVideoIconVisibilityState(videoIconState);
            // The mute button is shown only when the icon state is GONE and hidden for every other
            // state.
            setMuteButtonVisibility(videoIconState == VideoIconState.GONE);
            return;
        }

        setProgress(status.progress);
        setVolumeState(muted);
        setPlaybackState(status.paused);

        // The time texts are set on every call without any change check.
        getPlayerControlsTimeElapsedTextView().setText(status.timeElapsed);
        getPlayerControlsTimeRemainingTextView().setText(status.timeRemaining);

        setViewsVisibility(status.viewsVisibility);

        setVideoIconVisibilityState(videoIconState);
        setMuteButtonVisibility(videoIconState == VideoIconState.GONE);
    }

    public final void setBottomPaneVisible(boolean visible) {
        setViewVisibleAnimated(this.getPlayerControlsBottomPaneContainer(), visible);
    }

    public final void setControlsVisible(boolean visible) {
        setViewVisibleAnimated(this.getPlayerControlsContainer(), visible);
    }

    public final void setPlayPauseVisible(boolean isPlaying) {
        // The parameter only decides visibility: true shows the play/pause button and false hides
        // it.
        setViewVisibleAnimated(this.getPlayerControlsPlayPauseButton(), isPlaying);
    }

    public VideoPlayerControlsView(@NotNull Context context, @NotNull AttributeSet attrs) {

        super(context, attrs);

        ArgChecks.checkNotNull("context", context);
        ArgChecks.checkNotNull("attributeSet", attrs);
        // Gives the field a value before the styled attribute replaces it.
        mode = PlayerControlsMode.DEFAULT;
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, PlayerControlsStyleable.attrs);
        ArgChecks.checkNotNullExpressionValue("obtainStyledAttributes(...)", styledAttributes);
        int defaultValue = PlayerControlsMode.DEFAULT.ordinal();
        // Reads index 0 of PlayerControlsStyleable.attrs. A missing attribute yields DEFAULT's
        // ordinal, which fromIndex maps back to a mode. The TypedArray is recycled before
        // inflating.
        this.mode = ModeCompanion.fromIndex(styledAttributes.getInt(VideoPlayerControlsView.DEFAULT_MODE_INDEX, defaultValue));
        styledAttributes.recycle();
        // Must follow the mode read, because getLayoutRes picks the layout from mode and every
        // view lookup below depends on which layout was inflated.
        View.inflate(context, getLayoutRes(), this);
        // The controls start hidden in every mode except POST_PREVIEW.
        if (mode != PlayerControlsMode.POST_PREVIEW) {
            setControlsVisible(false);
        }
        // The mute button starts GONE in every mode except FULLSCREEN, where it starts VISIBLE.
        getPlayerControlsMuteButton().setVisibility(mode != PlayerControlsMode.FULLSCREEN ? View.GONE : View.VISIBLE);
        ObjectAnimator animatorForVideoIconState = ObjectAnimator.ofPropertyValuesHolder(this.getPlayerControlsVideoIcon(), PropertyValuesHolder.ofFloat(View.ALPHA, 0.0F));
        animatorForVideoIconState.setDuration(300L);
        animatorForVideoIconState.setRepeatCount(ValueAnimator.INFINITE);
        animatorForVideoIconState.setRepeatMode(ValueAnimator.REVERSE);
        animatorForVideoIconState.setInterpolator(new PresetInterpolator(0));
        this.animator = animatorForVideoIconState;
        final ImageButton muteButton = this.getPlayerControlsMuteButton();
        // The mute button gets a listener in every mode. The second argument, 0, 1 or 2, tells the
        // mute, play/pause and expand listeners apart.
        muteButton.setOnClickListener(new ControlsClickListener(this, 0));
        // POST_PREVIEW gets no seekbar or play/pause listener.
        if (mode != PlayerControlsMode.POST_PREVIEW) {
            this.getPlayerControlsSeekbar().setOnSeekBarChangeListener(new SeekBarListener(this));
            this.getPlayerControlsPlayPauseButton().setOnClickListener(new ControlsClickListener(this, 1));
        }

        // Only DEFAULT mode wires the expand button, and only if its layout contains one.
        if (mode == PlayerControlsMode.DEFAULT) {
            View expandButton = this.getPlayerControlsExpandButton();
            if (expandButton != null) {
                expandButton.setOnClickListener(new ControlsClickListener(this, 2));
            }
        }
    }
}
