// Stand-in for the TextFieldBoxes library (studio.carbonylgroup.textfieldboxes.ClipToBoundsView): a FrameLayout that never draws its children outside its bounds.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ClipToBoundsView extends FrameLayout {

    public ClipToBoundsView(Context context) {
        this(context, null);
    }

    public ClipToBoundsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipToBoundsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(true);
        setClipToPadding(true);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
