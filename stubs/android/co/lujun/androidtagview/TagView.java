// Stand-in for AndroidTagView's TagView (co.lujun:androidtagview): one rounded tag with its text.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    private final GradientDrawable background = new GradientDrawable();

    public TagView(Context context, String text) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setText(text);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        background.setCornerRadius(15 * density);
        setBackground(background);
        setTagBackgroundColor(0xFFF9F7FF);
        setTagTextColor(0xFF403A58);
    }

    public void setTagBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }

    public interface OnTagClickListener {

        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        /** Not raised here: this stand-in has no selection drag. */
        void onSelectedTagDrag(int position, String text);

        /** Not raised here: this stand-in draws no cross on the tags. */
        void onTagCrossClick(int position);
    }
}
