/*
 * Base for activities that pick images without cropping; only an OK result under CHOOSE_REQUEST is
 * passed to onImageSelect, and every other result is left to the super call.
 */
package com.lanremex.mefit.base.activity;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 从相册取图（不裁剪）的界面的基类：PictureSelector 的结果(PictureConfig.CHOOSE_REQUEST)回调 onImageSelect
 */
public abstract class BasePictureAppActivity extends BaseActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // obtainSelectorList rebuilds the selected media list from the result intent.
            onImageSelect(PictureSelector.obtainSelectorList(data));
        }
    }

    /**
     * 选好的图
     */
    protected void onImageSelect(List<LocalMedia> result) {

    }
}
