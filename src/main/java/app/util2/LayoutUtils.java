/*
 * Hands the layout manager a runnable that calls H1 and then I1 on that same manager when it runs.
 */
package app.util2;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutUtils {

    public static void runAfterLayout(final RecyclerView.LayoutManager view) {
        view.w1(new Runnable() {
            @Override
            public void run() {
                view.H1();
                view.I1();
            }
        });
    }

}
