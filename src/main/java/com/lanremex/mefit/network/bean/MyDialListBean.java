/*
 * Holds one page of owned dials. Each item has two ids: id is the ownership record, while dial_id
 * is the dial itself, matching DialDetailBean.id. last_page bounds paging.
 */
package com.lanremex.mefit.network.bean;

import java.util.List;

/**
 * 我的表盘 order/get_onwer_dials，id 为拥有记录的 id（od_id）
 */
public class MyDialListBean {

    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        /**
         * The dial's own id, unlike id above, which identifies the ownership record.
         */
        private int dial_id;
        private String title;
        private String thumb;
        private String alias;
        private String alias_en;

        public long getId() {
            return id;
        }

        public int getDial_id() {
            return dial_id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getAlias() {
            return alias;
        }

        public String getAlias_en() {
            return alias_en;
        }
    }
}
