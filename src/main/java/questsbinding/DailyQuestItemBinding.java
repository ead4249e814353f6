/*
 * Wraps one inflated daily quest row, exposing only its root view.
 */
package questsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import is.mdk.app.R;

/**
 * Binds a row of the daily quests list, whose root is the quest's own view.
 */
public final class DailyQuestItemBinding implements ViewBinding {
    private final View rootView;

    private DailyQuestItemBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is passed to inflate only for layout params; the row is added by hand when
     * attachToParent is true, which then requires a non-null parent.
     */
    public static DailyQuestItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_quest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DailyQuestItemBinding(root);
    }
}
