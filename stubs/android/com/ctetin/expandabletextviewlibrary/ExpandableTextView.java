// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary): long text folds to 4 lines with a "展开" link.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends TextView {

    private static final int MAX_LINES = 4;
    private static final String ELLIPSIS = "... ";
    private static final String EXPAND = "展开";
    private static final String CONTRACT = "收回";
    private static final int LINK_COLOR = 0xFF7B61DE;

    private String content = "";
    private boolean needExpend = true;
    private boolean expanded;
    private boolean needRealExpandOrContract = true;
    private OnExpandOrContractClickListener expandOrContractClickListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        render();
    }

    /** false shows the whole text without the link. */
    public void setNeedExpend(boolean needExpend) {
        this.needExpend = needExpend;
        render();
    }

    /**
     * The listener hears taps on the link. With needRealExpandOrContract false the text does not
     * change on a tap; only the listener is told.
     */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener,
                                                 boolean needRealExpandOrContract) {
        expandOrContractClickListener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    /** A touch on the link is taken here; any other touch is handled as on a plain TextView. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        Layout layout = getLayout();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
                && getText() instanceof Spanned && layout != null) {
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
            if (links.length > 0 && x <= layout.getLineRight(line)) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(this);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (!needExpend || width <= 0) {
            setText(content);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= MAX_LINES) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(content).append(' ');
            appendLink(text, CONTRACT, StatusType.STATUS_CONTRACT);
        } else {
            int lineStart = layout.getLineStart(MAX_LINES - 1);
            int end = layout.getLineEnd(MAX_LINES - 1);
            float room = width - paint.measureText(ELLIPSIS + EXPAND);
            while (end > lineStart && (paint.measureText(content, lineStart, end) > room
                    || content.charAt(end - 1) == '\n')) {
                end--;
            }
            text.append(content, 0, end).append(ELLIPSIS);
            appendLink(text, EXPAND, StatusType.STATUS_EXPAND);
        }
        setText(text);
    }

    private void appendLink(SpannableStringBuilder text, String label, final StatusType type) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (needRealExpandOrContract) {
                    expanded = type == StatusType.STATUS_EXPAND;
                    render();
                }
                if (expandOrContractClickListener != null) {
                    expandOrContractClickListener.onClick(type);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnExpandOrContractClickListener {

        void onClick(StatusType type);
    }
}
