/*
 * Converts a list of lists of SportPathLineBean to a JSON string and back, so greenDAO can keep
 * segmented track points in one column, one inner list per segment.
 */
package com.brirolor.sportmodule.database.converter;

import com.brirolor.sportmodule.database.converter.bean.SportPathLineBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * greenDAO 属性转换：分段的运动轨迹点以 json 字符串保存
 */
public class SportDataLineListConverter implements PropertyConverter<List<List<SportPathLineBean>>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<List<SportPathLineBean>> convertToEntityProperty(String databaseValue) {
        // The TypeToken captures both nesting levels, so inner elements come back as
        // SportPathLineBean objects with nested LatLngCoordinate objects.
        return gson.fromJson(databaseValue, new TypeToken<List<List<SportPathLineBean>>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<List<SportPathLineBean>> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
