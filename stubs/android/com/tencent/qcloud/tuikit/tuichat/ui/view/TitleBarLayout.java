// Stand-in for TUIKit's chat title bar: back, the peer's name, the peer's avatar and a right button.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;

public class TitleBarLayout extends LinearLayout {
    private TextView leftView;
    private TextView titleView;
    private ImageView userIcon;
    private TextView rightView;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The children come from the layout that inflates this view, under the stub ids. TUIKit's
     * title bar inflates its own layout in its constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftView = findViewById(R.id.tuichat_stub_title_back);
        titleView = findViewById(R.id.tuichat_stub_title_text);
        userIcon = findViewById(R.id.tuichat_stub_title_icon);
        rightView = findViewById(R.id.tuichat_stub_title_right);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public ImageView getmTitleUserIcon() {
        return userIcon;
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }
}
