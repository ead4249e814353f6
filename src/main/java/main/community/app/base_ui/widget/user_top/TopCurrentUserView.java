/*
 * Hosts the inflated current-user header layout inside a frame, paints it a fixed background color
 * resolved from the view's context, and attaches an insets listener built with this view so that
 * window insets reach it.
 */
package main.community.app.base_ui.widget.user_top;

import listeners.InsetsListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import common.Helpers;

import main.community.app.base_ui.databinding.LayoutCurrentTopUserViewBinding;

import compat.ColorLoader;

/**
 * The user top profile view
 */
public final class TopCurrentUserView extends FrameLayout {

    public final LayoutCurrentTopUserViewBinding binding;

    public float offsetX;
    public float offsetY;

    public static final int DEFAULT_VALUE = 0;

    public TopCurrentUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutCurrentTopUserViewBinding inflate =
                LayoutCurrentTopUserViewBinding.inflate(LayoutInflater.from(context), this);

        // The inflated layout is attached to this frame, and the binding is exposed so callers can
        // reach its children.
        this.binding = inflate;
        setBackgroundColor(ColorLoader.getColor(getContext(), 2131099687));
        Helpers.setInsetsListener(this, new InsetsListener(29, this));
    }
}
