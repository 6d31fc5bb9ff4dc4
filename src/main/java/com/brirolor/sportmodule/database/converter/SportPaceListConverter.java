/*
 * Stores a list of SportPaceBean in a greenDAO string column as JSON and rebuilds the list on
 * read.
 */
package com.brirolor.sportmodule.database.converter;

import com.brirolor.sportmodule.database.converter.bean.SportPaceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * greenDAO 属性转换：每公里配速列表以 json 字符串保存
 */
public class SportPaceListConverter implements PropertyConverter<List<SportPaceBean>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<SportPaceBean> convertToEntityProperty(String databaseValue) {
        // Gson fills fields directly, so the int distance and the complete flag come back as
        // stored even though SportPaceBean has no setters.
        return gson.fromJson(databaseValue, new TypeToken<List<SportPaceBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<SportPaceBean> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
