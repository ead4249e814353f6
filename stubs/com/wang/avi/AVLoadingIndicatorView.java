// Stand-in for the AVLoadingIndicatorView library (com.wang.avi.AVLoadingIndicatorView): an animated loading indicator (three pulsing dots).
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AVLoadingIndicatorView extends View {

    private static final long PERIOD_MS = 750;
    private static final long FADE_MS = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs reach only View: the library reads its indicator name and color from them, but
        // this stub ignores both and always draws the same three white dots.
        paint.setColor(Color.WHITE);
        animator.setDuration(PERIOD_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> invalidate());
    }

    /** Shows at once. */
    public void show() {
        // The library posts show() after a short delay and holds a shown indicator for a minimum
        // time before hide() takes effect; this stub does both at once.
        animate().cancel();
        setAlpha(1f);
        setVisibility(View.VISIBLE);
    }

    /** Hides at once. */
    public void hide() {
        animate().cancel();
        setVisibility(View.GONE);
    }

    /** Fades in. */
    public void smoothToShow() {
        animate().cancel();
        if (getVisibility() != View.VISIBLE) setAlpha(0f);
        setVisibility(View.VISIBLE);
        animate().alpha(1f).setDuration(FADE_MS);
    }

    /** Fades out, then hides. */
    public void smoothToHide() {
        animate().cancel();
        if (getVisibility() != View.VISIBLE) return;
        animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> {
            setVisibility(View.GONE);
            setAlpha(1f);
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    private void updateAnimation() {
        boolean shown = isAttachedToWindow() && getVisibility() == View.VISIBLE;
        if (shown && !animator.isStarted()) animator.start();
        else if (!shown && animator.isStarted()) animator.cancel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float spacing = w / 12f;
        float radius = Math.min((w - spacing * 2) / 6f, h / 2f);
        float cy = getPaddingTop() + h / 2f;
        float phase = animator.isStarted() ? (Float) animator.getAnimatedValue() : 0f;
        for (int i = 0; i < 3; i++) {
            float cx = getPaddingLeft() + radius * (2 * i + 1) + spacing * i;
            float t = (phase + i / 3f) % 1f;
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.cos(Math.PI * t));
            canvas.drawCircle(cx, cy, radius * scale, paint);
        }
    }
}
