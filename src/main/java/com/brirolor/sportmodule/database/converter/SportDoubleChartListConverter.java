/*
 * Converts a list of SportDoubleChartBean to a JSON string for a greenDAO column, and back again
 * on read.
 */
package com.brirolor.sportmodule.database.converter;

import com.brirolor.sportmodule.database.converter.bean.SportDoubleChartBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * greenDAO 属性转换：步幅、海拔、速度列表以 json 字符串保存
 */
public class SportDoubleChartListConverter implements PropertyConverter<List<SportDoubleChartBean>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<SportDoubleChartBean> convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, new TypeToken<List<SportDoubleChartBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<SportDoubleChartBean> entityProperty) {
        // Gson writes each point as an object keyed by the field names time and value, so renaming
        // those fields stops older stored rows from reading back.
        return gson.toJson(entityProperty);
    }
}
