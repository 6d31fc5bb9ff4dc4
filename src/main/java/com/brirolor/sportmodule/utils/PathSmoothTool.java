/*
 * Holds a smoothing strength, default 3, which setIntensity overwrites.
 */
package com.brirolor.sportmodule.utils;

/**
 * 轨迹平滑工具（卡尔曼滤波的强度）。SportActivity 只创建并设置强度，轨迹按原始定位点绘制
 */
public class PathSmoothTool {

    //滤波强度，越大轨迹越平滑
    private int intensity = 3;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }
}
