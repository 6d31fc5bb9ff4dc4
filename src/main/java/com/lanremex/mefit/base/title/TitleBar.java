/*
 * Builds a reusable title bar by inflating a fixed layout into itself and caching its child views,
 * then exposes setters for the title, the left back area and the right icon or text button. The
 * left area starts with a listener that finishes the host Activity, and setCallback can replace
 * it. setTitleBg picks light or dark words for the bar colour, but only for texts whose colour no
 * caller has set. The leftTvColored and rightBtnColored flags carry that choice between setters.
 * Setters change views directly and can be called in any order after construction.
 */
package com.lanremex.mefit.base.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.lanremex.mefit.R;

/**
 * 通用标题栏：左侧返回图标+文字，中间标题，右侧图标或文字按钮。
 * 左侧默认点击关闭所在的 Activity。
 */
public class TitleBar extends RelativeLayout {

    private LinearLayout leftLl;
    private ImageView leftImg;
    private TextView leftTv;
    private TextView titleTv;
    private ImageView rightImg;
    private TextView rightBtn;
    /** 左侧文字、右侧文字按钮的颜色已由调用方指定 */
    private boolean leftTvColored, rightBtnColored;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this bar and findViewById
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.title_bar_height));
        leftLl = findViewById(R.id.title_bar_left_ll);
        leftImg = findViewById(R.id.title_bar_left_img);
        leftTv = findViewById(R.id.title_bar_left_tv);
        titleTv = findViewById(R.id.title_name);
        rightImg = findViewById(R.id.right_image);
        rightBtn = findViewById(R.id.right_btn);
        // If the bar was inflated with a context that is not itself an Activity, such as a
        // wrapper, this default click does nothing.
        leftLl.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    //region 标题
    public void setTitle(int resId) {
        titleTv.setText(resId);
    }

    public void setTitle(int resId, int color) {
        titleTv.setText(resId);
        titleTv.setTextColor(color);
    }

    public void setTitle(String title, int color) {
        titleTv.setText(title);
        titleTv.setTextColor(color);
    }

    public void setTitleBold(String title, int color) {
        setTitle(title, color);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 标题栏背景颜色（颜色资源 id）
     */
    public void setTitleBg(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        setBackgroundColor(color);
        // words whose colour no caller gave stay readable: light on a dark bar, dark on a light or clear one
        boolean dark = Color.alpha(color) > 127 && ColorUtils.calculateLuminance(color) < 0.25;
        // The flags are set only by the two-argument text setters and never cleared, so the
        // caller's colour wins in either order: set before this call, it is skipped here; set
        // after, it overwrites the colour chosen here.
        if (!leftTvColored) {
            leftTv.setTextColor(dark ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.title_bar_word));
        }
        if (!rightBtnColored) {
            rightBtn.setTextColor(dark ? Color.WHITE : Color.BLACK);
        }
    }
    //endregion

    //region 左侧
    public void setLeftImage(int resId) {
        leftImg.setImageResource(resId);
        leftImg.setVisibility(VISIBLE);
    }

    public void setLeftBtnText(int resId) {
        leftTv.setText(resId);
        leftTv.setVisibility(VISIBLE);
    }

    public void setLeftBtnText(int resId, int color) {
        setLeftBtnText(resId);
        leftTv.setTextColor(color);
        leftTvColored = true;
    }

    /**
     * 左侧(返回)是否显示
     */
    public void setVis(boolean visible) {
        // INVISIBLE rather than GONE keeps the left area's space in the layout while hiding it and
        // its click.
        leftLl.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * 替换左侧默认的关闭界面
     */
    public void setCallback(OnClickListener listener) {
        // Replaces the default finish listener entirely; the Activity is no longer closed unless
        // the new listener does it.
        leftLl.setOnClickListener(listener);
    }
    //endregion

    //region 右侧
    public void setRightImage(int resId) {
        rightImg.setImageResource(resId);
        rightImg.setVisibility(VISIBLE);
    }

    public void setRightBtnText(int resId) {
        rightBtn.setText(resId);
        rightBtn.setVisibility(VISIBLE);
    }

    public void setRightBtnText(int resId, int color) {
        setRightBtnText(resId);
        rightBtn.setTextColor(color);
        rightBtnColored = true;
    }

    /**
     * 右侧图标和文字按钮的点击
     */
    public void setRightCallback(RightCallback callback) {
        // Both right views share one callback; the View argument tells the receiver which was
        // tapped.
        rightImg.setOnClickListener(callback::rightClick);
        rightBtn.setOnClickListener(callback::rightClick);
    }

    /**
     * 右侧文字按钮的点击
     */
    public void setRightBtnCallback(OnClickListener listener) {
        // Replaces only the text button's listener, so calling it after setRightCallback overrides
        // the button but leaves the icon on the earlier callback.
        rightBtn.setOnClickListener(listener);
    }

    public interface RightCallback {
        void rightClick(View view);
    }
    //endregion
}
