/*
 * Gives singleton read access to stored sport-mode records through the liteOrm field inherited
 * from BaseService. Only two queries do real work: listAllData returns every record ordered by
 * dateStr descending, and listDateDataByDesc returns one calendar day's records for a given mode
 * with the latest startTime first. The three single-record lookups return null without querying.
 * Both list methods build a new ArrayList, so a query that finds nothing yields an empty list
 * rather than null.
 */
package com.lanremex.mefit.databaseMoudle.sportmode;

import com.lanremex.mefit.databaseMoudle.abs.BaseService;
import com.lanremex.mefit.databaseMoudle.temp.DayTempEntity;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SportModeServiceImpl extends BaseService<SportModeEntity> {

    /**
     * Created eagerly; with the private constructor, getInstance is the only way to reach it.
     */
    private static final SportModeServiceImpl ourInstance = new SportModeServiceImpl();
    private String tabName = DayTempEntity.class.getName().replaceAll("\\.", "_");

    private SportModeServiceImpl() {
    }

    public static SportModeServiceImpl getInstance() {
        return ourInstance;
    }

    @Override
    public SportModeEntity findLast() {
        return null;
    }

    @Override
    public SportModeEntity findToday() {
        return null;
    }

    @Override
    public SportModeEntity findFirst(String dateStr) {
        return null;
    }

    @Override
    public List<SportModeEntity> listAllData() {
        List<SportModeEntity> tempDownEntities = new ArrayList<>();
        // A null query result is skipped, so the caller gets an empty list.
        ArrayList<SportModeEntity> tempDownEntityArrayList = liteOrm.query(new QueryBuilder<SportModeEntity>(SportModeEntity.class).appendOrderDescBy("dateStr"));
        if (tempDownEntityArrayList != null) {
            tempDownEntities.addAll(tempDownEntityArrayList);
        }
        return tempDownEntities;
    }

    public List<SportModeEntity> listDateDataByDesc(String date, int mode) {
        List<SportModeEntity> sportModeEntities = new ArrayList<>();
        // If the ORM or its readable database is missing, no query runs and the empty list is
        // returned.
        if (null != liteOrm && null != liteOrm.getReadableDatabase()) {
            // date() on both sides compares only the calendar day, so a stored dateStr that
            // includes a time still matches a date-only argument.
            List<SportModeEntity> tempModeEntityList = liteOrm.query(new QueryBuilder<SportModeEntity>(SportModeEntity.class).where("date(dateStr)=date(?)", date).whereAnd("mode=?", mode).appendOrderDescBy("startTime"));
            if (null != tempModeEntityList && tempModeEntityList.size() > 0) {
                sportModeEntities.addAll(tempModeEntityList);
            }
        }
        return sportModeEntities;
    }
}
