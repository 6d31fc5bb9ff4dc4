/*
 * Holds one page of dial or wallpaper items. last_page gives the highest page number, so callers
 * can tell when to stop requesting further pages. Each DataBean item carries ids, images,
 * localized names, integer prices and the ownership flag.
 */
package com.lanremex.mefit.network.bean;

import java.util.List;

/**
 * 表盘商城 / 壁纸列表 dial/get_list、order/order_ranking
 */
public class DialListBean {

    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One list entry, built by Gson from an element of data.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String thumb;
        private String preview;
        private String alias;
        private String alias_en;
        /**
         * Integers here, while DialDetailBean holds the same prices as strings.
         */
        private int price;
        private int market_price;
        private int is_onwer;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPreview() {
            return preview;
        }

        public String getAlias() {
            return alias;
        }

        public String getAlias_en() {
            return alias_en;
        }

        public int getPrice() {
            return price;
        }

        public int getMarket_price() {
            return market_price;
        }

        public int getIs_onwer() {
            return is_onwer;
        }

        /**
         * The only setter in the class, so the ownership flag is the one value that can be changed
         * on an item already in the list.
         */
        public void setIs_onwer(int is_onwer) {
            this.is_onwer = is_onwer;
        }
    }
}
