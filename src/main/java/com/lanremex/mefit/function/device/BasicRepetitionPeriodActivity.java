/*
 * Edits an alarm's repeat mask as seven checkboxes, one for each bit from 0x01 to 0x40. init reads
 * the incoming mask from the "value" extra (0x7F, all ticked, if absent), and initReport ticks
 * each box whose bit is set. Confirm rebuilds the mask from the boxes and returns it as extra
 * "report" with result code 2000, which AlarmclocktimeSetingActivity.onActivityResult checks for.
 */
package com.lanremex.mefit.function.device;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;

public class BasicRepetitionPeriodActivity extends BaseActivity {
    private TitleBar tb_title;
    private CheckBox cb_one,cb_two,cb_three,cb_four,cb_five,cb_six,cb_seven;
    /**
     * Bitmask with cb_one as 0x01 up to cb_seven as 0x40; only the low seven bits are used.
     */
    private int report =0x7F;
    @Override
    protected void beforeContent() {
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_basic_repetition_period;
    }

    @Override
    protected void init() {
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT){
            View decorView = getWindow().getDecorView();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        initViewIds();
        tb_title.setTitle(R.string.tv_repetition_period, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT?ContextCompat.getColor(this, R.color.color_title_text_light):ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT? R.mipmap.icon_left_arrow_grey:R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT?R.color.color_title_bg_light:com.brirolor.skin.R.color.color_bg_page_dark);
        tb_title.setRightBtnText(R.string.text_confirm, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT?ContextCompat.getColor(this, R.color.color_title_text_light):ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                // Starts from zero so the result reflects only the boxes ticked now; the bits are
                // distinct, so adding them is the same as OR-ing them.
                report = 0;
                // Example: with only cb_one and cb_three ticked, report is 0x01 + 0x04 = 0x05;
                // with none ticked it is 0.
                report +=cb_one.isChecked()?0x01:0x00;
                report +=cb_two.isChecked()?0x02:0x00;
                report +=cb_three.isChecked()?0x04:0x00;
                report +=cb_four.isChecked()?0x08:0x00;
                report +=cb_five.isChecked()?0x10:0x00;
                report +=cb_six.isChecked()?0x20:0x00;
                report +=cb_seven.isChecked()?0x40:0x00;
                // Result code 2000, not RESULT_OK, is what the caller checks; leaving with back
                // returns no mask, so the caller keeps its old one.
                setResult(2000,new Intent().putExtra("report",report));
                finish();
            }
        });
        // Read after initViewIds because initReport sets the checkboxes, which must already be
        // bound.
        report = getIntent().getIntExtra("value",0x7F);
        initReport();

    }

    private void initReport() {
        // Each box is ticked exactly when its bit is set, e.g. 0x05 ticks cb_one and cb_three.
        cb_one.setChecked((report & 0x01) != 0x00);
        cb_two.setChecked((report & 0x02) != 0x00);
        cb_three.setChecked((report & 0x04) != 0x00);
        cb_four.setChecked((report & 0x08) != 0x00);
        cb_five.setChecked((report & 0x10) != 0x00);
        cb_six.setChecked((report & 0x20) != 0x00);
        cb_seven.setChecked((report & 0x40) != 0x00);
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    private void initViewIds() {
        tb_title =  (TitleBar)findViewById(R.id.tb_title);
        cb_one = findViewById(R.id.cb_one);
        cb_two = findViewById(R.id.cb_two);
        cb_three = findViewById(R.id.cb_three);
        cb_four = findViewById(R.id.cb_four);
        cb_five = findViewById(R.id.cb_five);
        cb_six = findViewById(R.id.cb_six);
        cb_seven = findViewById(R.id.cb_seven);
    }

}
