/*
 * Holds an OTA update record returned by getOtaUpdateInfo, postOtaDownError and postOtaDownFinish
 * in Request, with a list of BinListBean entries that each describe one binary file. Both classes
 * are plain mutable holders with getters and setters and no annotations. The snake_case field
 * names are therefore the JSON keys that a name-based mapper such as Gson's default matches, and
 * renaming a field quietly drops that value when parsing. Fields missing from a payload keep Java
 * defaults: 0 for the ints, and null for name, unique_code and bin_list.
 */
package com.lanremex.mefit.network.bean;

import java.util.List;

public class OtaUpdateInfo {

    private int id;
    private String name;
    private String unique_code;
    private int status;
    private int show_tips;
    /**
     * Null when the payload has no bin_list key, so check it before looping; an empty JSON array
     * gives an empty list instead.
     */
    private List<BinListBean> bin_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShow_tips() {
        return show_tips;
    }

    public void setShow_tips(int show_tips) {
        this.show_tips = show_tips;
    }

    public List<BinListBean> getBin_list() {
        return bin_list;
    }

    public void setBin_list(List<BinListBean> bin_list) {
        this.bin_list = bin_list;
    }

    /**
     * One downloadable binary, given by its part position and length and a bin_file string. The
     * flags is_force, is_test and is_white, and status, are ints rather than booleans, so a
     * missing key reads as 0.
     */
    public static class BinListBean {

        private int id;
        private int hry_id;
        private int part_id;
        private int part_addr;
        private int part_len;
        private int is_force;
        private String bin_file;
        /**
         * bin_size is an int here, but PayResultBean holds its bin_size as a String.
         */
        private int bin_size;
        private int status;
        private int is_test;
        private int is_white;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getHry_id() {
            return hry_id;
        }

        public void setHry_id(int hry_id) {
            this.hry_id = hry_id;
        }

        public int getPart_id() {
            return part_id;
        }

        public void setPart_id(int part_id) {
            this.part_id = part_id;
        }

        public int getPart_addr() {
            return part_addr;
        }

        public void setPart_addr(int part_addr) {
            this.part_addr = part_addr;
        }

        public int getPart_len() {
            return part_len;
        }

        public void setPart_len(int part_len) {
            this.part_len = part_len;
        }

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }

        public String getBin_file() {
            return bin_file;
        }

        public void setBin_file(String bin_file) {
            this.bin_file = bin_file;
        }

        public int getBin_size() {
            return bin_size;
        }

        public void setBin_size(int bin_size) {
            this.bin_size = bin_size;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_test() {
            return is_test;
        }

        public void setIs_test(int is_test) {
            this.is_test = is_test;
        }

        public int getIs_white() {
            return is_white;
        }

        public void setIs_white(int is_white) {
            this.is_white = is_white;
        }
    }
}
