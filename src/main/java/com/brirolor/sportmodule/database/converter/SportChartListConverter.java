/*
 * Lets greenDAO keep a list of SportChartBean in one string column by converting the list to and
 * from Gson JSON.
 */
package com.brirolor.sportmodule.database.converter;

import com.brirolor.sportmodule.database.converter.bean.SportChartBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * greenDAO 属性转换：步频列表以 json 字符串保存
 */
public class SportChartListConverter implements PropertyConverter<List<SportChartBean>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<SportChartBean> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps the element type at runtime; with a raw List,
        // Gson would build maps instead of SportChartBean objects. A null column value yields
        // null.
        return gson.fromJson(databaseValue, new TypeToken<List<SportChartBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<SportChartBean> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
