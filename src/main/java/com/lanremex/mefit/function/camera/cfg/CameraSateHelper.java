/*
 * Declares only the callback that reports a photo result: a saved path, or an int failure code.
 */
package com.lanremex.mefit.function.camera.cfg;

/**
 * 手表遥控拍照的状态
 */
public class CameraSateHelper {

    /**
     * 拍照结果回调
     */
    public interface CameraCallback {
        /**
         * @param path 照片保存的位置
         */
        void onTakePhotoSuccess(String path);

        void onTakePhotoFailure(int errorCode);
    }
}
