/*
 * Wraps the inflated daily quests layout and looks up its level switcher, refresh layout, quest
 * list and placeholder once, so callers reach them as fields. inflate builds the view with no
 * parent, so the caller must attach getRoot() itself.
 */
package questsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import is.mdk.app.R;
import is.mdk.app.base_ui.placeholder.PlaceHolderView;

/**
 * Binds the daily quests screen: the level switcher, the pull-to-refresh list of quests and its placeholder.
 */
public final class ActivityDailyQuestsBinding implements ViewBinding {
    private final View rootView;
    public final TextSwitcher levelSwitcher;
    public final SwipeRefreshLayout dailyQuestsSwr;
    public final RecyclerView questsRecycler;
    public final PlaceHolderView placeHolder;

    /**
     * Each lookup uses findViewById on the root, so a field is null if the layout lacks that id.
     */
    private ActivityDailyQuestsBinding(View rootView) {
        this.rootView = rootView;
        levelSwitcher = rootView.findViewById(R.id.level_switcher);
        dailyQuestsSwr = rootView.findViewById(R.id.daily_quests_swr);
        questsRecycler = rootView.findViewById(R.id.quests_recycler);
        placeHolder = rootView.findViewById(R.id.place_holder);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root gets no layout params from a
     * container.
     */
    public static ActivityDailyQuestsBinding inflate(LayoutInflater inflater) {
        return new ActivityDailyQuestsBinding(inflater.inflate(R.layout.activity_daily_quests, null, false));
    }
}
