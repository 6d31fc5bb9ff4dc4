/*
 * Base for per-entity database services. The LiteOrm handle is copied from DbCfgUtil when a
 * subclass is constructed, so an instance created before DbCfgUtil.init keeps a null handle. Both
 * save overloads pass straight to LiteOrm save.
 */
package com.lanremex.mefit.databaseMoudle.abs;

import com.lanremex.mefit.databaseMoudle.DbCfgUtil;
import com.litesuits.orm.LiteOrm;

import java.util.List;

public abstract class BaseService<T> {

    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();

    public void saveOrUpdate(T bean) {
        liteOrm.save(bean);
    }

    public void saveOrUpdate(List<T> beans) {
        liteOrm.save(beans);
    }

    public abstract T findToday();

    public abstract T findFirst(String date);
    public abstract T findLast();

    public abstract List<T> listAllData();
}
