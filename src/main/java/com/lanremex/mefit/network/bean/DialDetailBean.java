/*
 * Holds the single-dial detail that Gson parses. Unlike DialListBean, price and market_price
 * arrive as strings here, and bin_size is a long size value.
 */
package com.lanremex.mefit.network.bean;

/**
 * 表盘详情 dial/get_detail
 */
public class DialDetailBean {

    private int id;
    /** 表盘编码，也是下载后的文件名 */
    private String title;
    private String thumb;
    private String alias;
    private String alias_en;
    /**
     * Read-only like every field here; no setter exists, so the values change only by parsing a
     * new response.
     */
    private long bin_size;
    private String price;
    private String market_price;
    /** 0 未拥有 */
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

    public String getAlias() {
        return alias;
    }

    public String getAlias_en() {
        return alias_en;
    }

    public long getBin_size() {
        return bin_size;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getIs_onwer() {
        return is_onwer;
    }
}
