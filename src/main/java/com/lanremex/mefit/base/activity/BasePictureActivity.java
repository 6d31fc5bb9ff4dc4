/*
 * Base for activities that pick or shoot one image and crop it. gallery() and camera() start
 * PictureSelector with a crop engine that hands the image to UCrop configured by buildOptions().
 * onActivityResult sends the returned selection to onImageSelect and direct UCrop results to
 * handleCropResult. Both hooks are empty, so subclasses override only the ones they need.
 */
package com.lanremex.mefit.base.activity;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanremex.mefit.R;
import com.lanremex.mefit.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要选图/拍照并裁剪的界面的基类。
 * gallery()/camera() 用 PictureSelector 选一张图并用 UCrop 裁剪，结果(LocalMedia.getCutPath 为裁剪后的图)回调 onImageSelect；
 * 界面自己用 UCrop 裁剪(UCrop.REQUEST_CROP)的结果回调 handleCropResult。
 */
public abstract class BasePictureActivity extends BaseActivity {

    /**
     * 从相册选一张图并裁剪
     */
    protected void gallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(new ImageCropEngine())
                .isDisplayCamera(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍一张照片并裁剪
     */
    protected void camera() {
        // Uses forResultActivity but the same CHOOSE_REQUEST code as gallery(), so both routes
        // reach onImageSelect through onActivityResult.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageCropEngine())
                .forResultActivity(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 裁剪界面的设置：自由比例、显示裁剪框和网格、应用的裁剪栏颜色
     */
    protected UCrop.Options buildOptions() {
        // Built anew for each crop, so overriding it changes the crop screen for both gallery()
        // and camera().
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        // Free-style cropping lets the user drag the frame to any aspect ratio.
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.color_crop_bar));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.color_crop_bar));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.color_crop_widget));
        return options;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop returns a non-OK code and reaches neither hook.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // obtainSelectorList reads the selected media back out of the result intent.
            onImageSelect(PictureSelector.obtainSelectorList(data));
        } else if (requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
        }
    }

    /**
     * gallery()/camera() 选好的图
     */
    protected void onImageSelect(List<LocalMedia> result) {

    }

    /**
     * UCrop.REQUEST_CROP 裁剪完成
     */
    protected void handleCropResult(Intent result) {

    }

    /**
     * PictureSelector 选好图后交给 UCrop 裁剪
     */
    private class ImageCropEngine implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            // The crop is started from the picker's fragment with its request code, so the cropped
            // result goes back to PictureSelector rather than to this activity's onActivityResult.
            UCrop.of(srcUri, destinationUri, dataSource)
                    .withOptions(buildOptions())
                    .start(fragment.requireActivity(), fragment, requestCode);
        }
    }
}
