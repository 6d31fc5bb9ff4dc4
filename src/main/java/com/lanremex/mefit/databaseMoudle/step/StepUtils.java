/*
 * Static helpers that turn device byte packets into step entities. getTotalStepData reads three
 * 4-byte values from a packet into a DayStepEntity dated today. getSportBy1Hour reads a 2-byte
 * date and 24 8-byte slots into minute records. It then takes the day total from StepServiceImpl,
 * which sums rows already stored in the database. That total therefore counts the newly parsed
 * slots only if they were saved before this call.
 */
package com.lanremex.mefit.databaseMoudle.step;

import com.google.gson.reflect.TypeToken;
import com.lanremex.mefit.ble.bean.DevBaseDataUtils;
import com.lanremex.mefit.ble.bean.DevDateBean;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.UserUtils;
import com.ys.module.utils.DateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 该类用于快速获取Dev返回的参数
 */

public class StepUtils {

    private static final StepServiceImpl stepService  = StepServiceImpl.getInstance();
    /**
     * Gson Type describing a List of DayMinuteStepEntity, for deserializing such lists.
     */
    public   static Type type = new TypeToken<List<DayMinuteStepEntity>>() {}.getType();


    /**
     * 获取24小时天总数据
     */
    public static DayStepEntity getTotalStepData(byte[] data) {
        DayStepEntity dayStepEntity = new DayStepEntity();
        // The date is today's at parse time, not one carried in the packet.
        dayStepEntity.setDateStr(DateUtils.YYYY_MM_DD_DATA.format(new Date()));

        // Layout: bytes 0-3 steps, 4-7 distance, 8-11 calorie, so the array needs at least 12
        // bytes.
        int distance = HexUtil.byte2IntLR(data[4], data[5], data[6], data[7]);
        int calorie = HexUtil.byte2IntLR(data[8], data[9], data[10], data[11]);

        int step  = HexUtil.byte2IntLR(data[0], data[1], data[2], data[3]);
        // 超出合理范围的数据全部置零
        if(step >60000*4||distance>48000*4||calorie>1116*4*1000){
            step = 0;
            distance =0;
            calorie =0;
        }

        dayStepEntity.setSteps(step+"");
        dayStepEntity.setDistance(distance+"");
        dayStepEntity.setCalorie(calorie+"");

        return dayStepEntity;
    }


    /**
     * 获取一个小时数据
     */
    public static StepBean getSportBy1Hour(byte[] data) {
        StepBean stepBean = new StepBean();
        // The first two bytes hold the packet's date, which labels every slot.
        DevDateBean devDateBean = DevBaseDataUtils.getDateBean(new byte[]{data[0], data[1]});
        stepBean.setTime(devDateBean.getFormatDate());

        List<DayMinuteStepEntity> stepDataBeanList = new ArrayList<>();
        DayMinuteStepEntity sportDataBean;
        // Slot i starts at byte i*8+2, so slot 3 covers bytes 26-33, and the array needs at least
        // 194 bytes; within a slot, bytes 0-1 are steps, 2-3 distance and 4-7 calorie.
        for (int i = 0; i < 24; i++) {
            sportDataBean = new DayMinuteStepEntity();
            byte[] temps = new byte[8];
            System.arraycopy(data, i * 8 + 2, temps, 0, 8);
            int steps = HexUtil.byte2IntLR(temps[0], temps[1]);

            int distance = HexUtil.byte2IntLR(temps[2], temps[3]);

            int calorie = HexUtil.byte2IntLR(temps[4], temps[5], temps[6], temps[7]);

            // 0xFFFF 表示无数据
            if (steps == 65535) {
                steps = -1;
                calorie = -1;
                distance = -1;
            } else if(steps >20000){
                steps = 20000;
                calorie = 20000*20;
                distance = 20000;
            }

            sportDataBean.setSteps(steps);
            sportDataBean.setUserId(UserUtils.getUserId());
            sportDataBean.setDistance(distance);
            // Offsets run 0, 4, ..., 92, and the slot's time string is the packet date plus the
            // time DevBaseDataUtils derives from that offset.
            sportDataBean.setTimeOffset(i * 4);
            sportDataBean.setTime(devDateBean.getFormatDate() + " " + DevBaseDataUtils.getTimeByOffset15Minute(sportDataBean.getTimeOffset()));
            // dataId is the slot time, an underscore and the user id.
            sportDataBean.setDataId(sportDataBean.getTime()+"_"+sportDataBean.getUserId());
            sportDataBean.setMode(1);
            sportDataBean.setCalorie(calorie);

            stepDataBeanList.add(sportDataBean);
        }

        // Depends on totalDataByMinuteData returning an entity, which it does when the ORM and its
        // database are available.
        DayStepEntity dayStepEntity = stepService.totalDataByMinuteData(devDateBean.getFormatDate());

        dayStepEntity.setUserId(UserUtils.getUserId());
        dayStepEntity.setDateStr(devDateBean.getFormatDate());
         dayStepEntity.setDataId(dayStepEntity.getDateStr()+"_"+dayStepEntity.getUserId());
        // The aim is reset from the preference, replacing any aim taken from a stored day total.
        dayStepEntity.setAim((String)SpUtils.getData("key_step_aim","5000"));
        dayStepEntity.setSync(false);
        stepBean.setDayStepEntity(dayStepEntity);
        stepBean.setDayMinuteStepEntityList(stepDataBeanList);

        return stepBean;
    }

}
