/*
 * Gson model of the advert configuration response, in three parts. config holds limit rules
 * grouped by event (onload, onshow, onclick, onerror) and then by position key. config_item holds
 * one entry per position key, and union holds entries keyed "1" to "3", each with app identifiers
 * and its own error and request limits. Every numeric JSON key is bound to a fixed field through
 * @SerializedName, so the position keys are fixed at compile time: unlisted keys are skipped, and
 * listed keys that are absent leave null. A lookup chains getters, e.g.
 * getConfig().getAdvertLimit().getOnShow().get$6().getLimitTypeList().getFast(), and any step can
 * return null.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertConfigBean {

    /**
     * Null when the response has no config key, so callers must check it before chaining into it.
     */
    private ConfigBean config;
    /**
     * Entries under the same position keys as the limit groups, plus key "4", which the limit
     * groups lack.
     */
    private ConfigItemBean config_item;
    /**
     * Keyed entries whose DTO nests its own AdvertLimitDTO, a class distinct from the one under
     * ConfigBean.
     */
    private UnionBean union;

    /**
     * Accessors here and in the nested classes return the stored reference itself, so a caller
     * that edits a returned object or list changes this bean's state.
     */
    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public ConfigItemBean getConfig_item() {
        return config_item;
    }

    public void setConfig_item(ConfigItemBean config_item) {
        this.config_item = config_item;
    }

    public UnionBean getUnion() {
        return union;
    }

    public void setUnion(UnionBean union) {
        this.union = union;
    }

    /**
     * Configuration header plus the advert_limit tree; the header ids are plain ints read straight
     * from the response.
     */
    public static class ConfigBean {
        /**
         * config_id : 1
         * config_name : com.health.bracelet
         * bundle_id : 2
         * firmware_id : 1
         * advert_limit : {"onload":{"1":{"id":1,"config_id":1,"position_id":"1","stage_id":"1","next_time":10,"is_preload":1,"affect_position":[],"limit_type_list":{"total":{"id":1,"limit_id":1,"type_id":1,"expire_time":0,"limit_num":5,"hide_time":3600,"is_logout":0,"type_code":"total"},"lock":{"id":2,"limit_id":1,"type_id":1,"expire_time":0,"limit_num":5,"hide_time":3600,"is_logout":0,"type_code":"total"}}},"2":{"id":2,"config_id":1,"position_id":"2","stage_id":"1","next_time":10,"is_preload":2,"affect_position":[],"limit_type_list":{"lock":{"id":5,"limit_id":2,"type_id":2,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}},"3":{"id":3,"config_id":1,"position_id":"3","stage_id":"1","next_time":0,"is_preload":2,"affect_position":[],"limit_type_list":{"lock":{"id":10,"limit_id":3,"type_id":3,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}},"5":{"id":5,"config_id":1,"position_id":"5","stage_id":"2","next_time":10,"is_preload":2,"affect_position":[],"limit_type_list":{"lock":{"id":14,"limit_id":5,"type_id":6,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}},"6":{"id":6,"config_id":1,"position_id":"6","stage_id":"1","next_time":10,"is_preload":2,"affect_position":[],"limit_type_list":{"fast":{"id":15,"limit_id":6,"type_id":7,"expire_time":300,"limit_num":2,"hide_time":0,"is_logout":0,"type_code":"fast"},"lock":{"id":16,"limit_id":6,"type_id":8,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}},"7":{"id":7,"config_id":1,"position_id":"7","stage_id":"1","next_time":10,"is_preload":2,"affect_position":[],"limit_type_list":{"lock":{"id":18,"limit_id":7,"type_id":10,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}},"8":{"id":8,"config_id":1,"position_id":"8","stage_id":"1","next_time":10,"is_preload":2,"affect_position":[],"limit_type_list":{"fast":{"id":19,"limit_id":8,"type_id":11,"expire_time":300,"limit_num":2,"hide_time":180,"is_logout":0,"type_code":"fast"},"lock":{"id":20,"limit_id":8,"type_id":12,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}}},"onshow":{"1":{"id":9,"config_id":1,"position_id":"1","stage_id":"2","next_time":0,"is_preload":2,"affect_position":[],"limit_type_list":{"lock":{"id":4,"limit_id":9,"type_id":4,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}},"2":{"id":10,"config_id":1,"position_id":"2","stage_id":"2","next_time":1,"is_preload":2,"affect_position":[],"limit_type_list":{"lock":{"id":7,"limit_id":10,"type_id":5,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}},"3":{"id":11,"config_id":1,"position_id":"3","stage_id":"2","next_time":0,"is_preload":2,"affect_position":[],"limit_type_list":{"lock":{"id":12,"limit_id":11,"type_id":9,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}},"5":{"id":13,"config_id":1,"position_id":"5","stage_id":"2","next_time":0,"is_preload":2,"affect_position":[],"limit_type_list":{"lock":{"id":16,"limit_id":13,"type_id":13,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}},"6":{"id":14,"config_id":1,"position_id":"6","stage_id":"2","next_time":0,"is_preload":2,"affect_position":[],"limit_type_list":{"fast":{"id":17,"limit_id":14,"type_id":14,"expire_time":300,"limit_num":2,"hide_time":0,"is_logout":0,"type_code":"fast"},"lock":{"id":18,"limit_id":14,"type_id":15,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}},"7":{"id":15,"config_id":1,"position_id":"7","stage_id":"2","next_time":0,"is_preload":2,"affect_position":[],"limit_type_list":{"lock":{"id":22,"limit_id":15,"type_id":17,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}},"8":{"id":16,"config_id":1,"position_id":"8","stage_id":"2","next_time":0,"is_preload":2,"affect_position":[],"limit_type_list":{"fast":{"id":23,"limit_id":16,"type_id":18,"expire_time":300,"limit_num":2,"hide_time":180,"is_logout":0,"type_code":"fast"},"lock":{"id":24,"limit_id":16,"type_id":19,"expire_time":0,"limit_num":5,"hide_time":0,"is_logout":0,"type_code":"lock"}}}},"onclick":{},"onerror":{}}
         */

        @SerializedName("config_id")
        private int configId;
        @SerializedName("config_name")
        private String configName;
        @SerializedName("bundle_id")
        private int bundleId;
        @SerializedName("firmware_id")
        private int firmwareId;
        /**
         * In the sample above, onclick and onerror are empty objects, and Gson turns each into a
         * LimitDTO whose seven slots are all null. A missing key would instead leave the group
         * field itself null, so code must check both levels.
         */
        @SerializedName("advert_limit")
        private AdvertLimitDTO advertLimit;

        /**
         * Primitive int fields in this file read 0 when their key is absent, which cannot be told
         * apart from a response that sends 0.
         */
        public int getConfigId() {
            return configId;
        }

        public void setConfigId(int configId) {
            this.configId = configId;
        }

        public String getConfigName() {
            return configName;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public int getBundleId() {
            return bundleId;
        }

        public void setBundleId(int bundleId) {
            this.bundleId = bundleId;
        }

        public int getFirmwareId() {
            return firmwareId;
        }

        public void setFirmwareId(int firmwareId) {
            this.firmwareId = firmwareId;
        }

        public AdvertLimitDTO getAdvertLimit() {
            return advertLimit;
        }

        /**
         * Replacing this object swaps all four event groups at once, and any other holder of the
         * old reference keeps seeing the old groups.
         */
        public void setAdvertLimit(AdvertLimitDTO advertLimit) {
            this.advertLimit = advertLimit;
        }

        /**
         * The four event groups share the LimitDTO shape, so the same position lookup works on any
         * of them; only the group chosen differs.
         */
        public static class AdvertLimitDTO {
            @SerializedName("onload")
            private LimitDTO onLoad;
            @SerializedName("onshow")
            private LimitDTO onShow;
            @SerializedName("onclick")
            private LimitDTO onClick;
            @SerializedName("onerror")
            private LimitDTO onError;

            public LimitDTO getOnLoad() {
                return onLoad;
            }

            public void setOnLoad(LimitDTO onLoad) {
                this.onLoad = onLoad;
            }

            public LimitDTO getOnShow() {
                return onShow;
            }

            public void setOnShow(LimitDTO onShow) {
                this.onShow = onShow;
            }

            public LimitDTO getOnClick() {
                return onClick;
            }

            public void setOnClick(LimitDTO onClick) {
                this.onClick = onClick;
            }

            public LimitDTO getOnError() {
                return onError;
            }

            public void setOnError(LimitDTO onError) {
                this.onError = onError;
            }

            public static class LimitDTO {
                /**
                 * Java identifiers may start with $, and the annotation, not the name, links $1 to
                 * key "1". In the sample the key equals the item's position_id, while the item id
                 * differs by group: onload "1" has id 1 and onshow "1" has id 9.
                 */
                @SerializedName("1")
                private LimitItemDTO $1;
                @SerializedName("2")
                private LimitItemDTO $2;
                @SerializedName("3")
                private LimitItemDTO $3;
                @SerializedName("5")
                private LimitItemDTO $5;
                @SerializedName("6")
                private LimitItemDTO $6;
                @SerializedName("7")
                private LimitItemDTO $7;
                @SerializedName("8")
                private LimitItemDTO $8;

                /**
                 * Getter and setter names mirror the $-prefixed fields; Gson fills the fields
                 * directly and does not call these methods.
                 */
                public LimitItemDTO get$1() {
                    return $1;
                }

                public void set$1(LimitItemDTO $1) {
                    this.$1 = $1;
                }

                public LimitItemDTO get$2() {
                    return $2;
                }

                public void set$2(LimitItemDTO $2) {
                    this.$2 = $2;
                }

                public LimitItemDTO get$3() {
                    return $3;
                }

                public void set$3(LimitItemDTO $3) {
                    this.$3 = $3;
                }

                public LimitItemDTO get$5() {
                    return $5;
                }

                public void set$5(LimitItemDTO $5) {
                    this.$5 = $5;
                }

                public LimitItemDTO get$6() {
                    return $6;
                }

                public void set$6(LimitItemDTO $6) {
                    this.$6 = $6;
                }

                public LimitItemDTO get$7() {
                    return $7;
                }

                public void set$7(LimitItemDTO $7) {
                    this.$7 = $7;
                }

                public LimitItemDTO get$8() {
                    return $8;
                }

                public void set$8(LimitItemDTO $8) {
                    this.$8 = $8;
                }

                /**
                 * One limit rule set for one position during one event, joined to its TypeDTO
                 * entries through limit_id.
                 */
                public static class LimitItemDTO {
                    /**
                     * id : 1
                     * config_id : 1
                     * position_id : 1
                     * stage_id : 1
                     * next_time : 10
                     * is_preload : 1
                     * affect_position : []
                     * limit_type_list : {"total":{"id":1,"limit_id":1,"type_id":1,"expire_time":0,"limit_num":5,"hide_time":3600,"is_logout":0,"type_code":"total"},"lock":{"id":2,"limit_id":1,"type_id":1,"expire_time":0,"limit_num":5,"hide_time":3600,"is_logout":0,"type_code":"total"}}
                     */

                    @SerializedName("id")
                    private int id;
                    /**
                     * Repeats the parent config's config_id; in the sample every item carries 1,
                     * matching ConfigBean's configId.
                     */
                    @SerializedName("config_id")
                    private int configId;
                    /**
                     * Sent as a quoted string such as "1". Gson's reader parses a quoted integer
                     * into this int, and text that is not an integer fails the whole parse with
                     * JsonSyntaxException.
                     */
                    @SerializedName("position_id")
                    private int positionId;
                    /**
                     * Quoted in the sample as well, so it relies on the same string-to-int parsing
                     * as positionId.
                     */
                    @SerializedName("stage_id")
                    private int stageId;
                    /**
                     * Read as a bare number; sample values are 0, 1 and 10, and the bean keeps
                     * them unchanged with no unit attached.
                     */
                    @SerializedName("next_time")
                    private int nextTime;
                    /**
                     * Held as an int code rather than a boolean: the sample uses 1 and 2, so
                     * compare against exact values instead of treating nonzero as true.
                     */
                    @SerializedName("is_preload")
                    private int isPreload;
                    /**
                     * Empty in every sample item. Gson reads number elements such as 1 as their
                     * text "1", so callers comparing positions must compare strings. Null when the
                     * key is absent.
                     */
                    @SerializedName("affect_position")
                    private List<String> affectPosition;
                    @SerializedName("limit_type_list")
                    private LimitTypeListDTO limitTypeList;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getConfigId() {
                        return configId;
                    }

                    public void setConfigId(int configId) {
                        this.configId = configId;
                    }

                    public int getPositionId() {
                        return positionId;
                    }

                    public void setPositionId(int positionId) {
                        this.positionId = positionId;
                    }

                    public int getStageId() {
                        return stageId;
                    }

                    public void setStageId(int stageId) {
                        this.stageId = stageId;
                    }

                    public int getNextTime() {
                        return nextTime;
                    }

                    public void setNextTime(int nextTime) {
                        this.nextTime = nextTime;
                    }

                    public int getIsPreload() {
                        return isPreload;
                    }

                    public void setIsPreload(int isPreload) {
                        this.isPreload = isPreload;
                    }

                    public List<String> getAffectPosition() {
                        return affectPosition;
                    }

                    public void setAffectPosition(List<String> affectPosition) {
                        this.affectPosition = affectPosition;
                    }

                    public LimitTypeListDTO getLimitTypeList() {
                        return limitTypeList;
                    }

                    public void setLimitTypeList(LimitTypeListDTO limitTypeList) {
                        this.limitTypeList = limitTypeList;
                    }

                    /**
                     * Three named slots, filled only for the keys an item sends. In the sample,
                     * onload position 1 has total and lock, positions 6 and 8 have fast and lock,
                     * and the rest have lock alone, so absent slots are null. Other keys in
                     * limit_type_list are skipped.
                     */
                    public static class LimitTypeListDTO {
                        /**
                         * total : {"id":1,"limit_id":1,"type_id":1,"expire_time":0,"limit_num":5,"hide_time":3600,"is_logout":0,"type_code":"total"}
                         * lock : {"id":2,"limit_id":1,"type_id":1,"expire_time":0,"limit_num":5,"hide_time":3600,"is_logout":0,"type_code":"total"}
                         */

                        @SerializedName("total")
                        private TypeDTO total;
                        @SerializedName("fast")
                        private TypeDTO fast;
                        /**
                         * The slot is chosen by the JSON key, not by type_code: in the sample, the
                         * entry under "lock" for onload position 1 carries type_code "total" and
                         * still lands here.
                         */
                        @SerializedName("lock")
                        private TypeDTO lock;

                        public TypeDTO getTotal() {
                            return total;
                        }

                        public void setTotal(TypeDTO total) {
                            this.total = total;
                        }

                        public TypeDTO getFast() {
                            return fast;
                        }

                        public void setFast(TypeDTO fast) {
                            this.fast = fast;
                        }

                        public TypeDTO getLock() {
                            return lock;
                        }

                        public void setLock(TypeDTO lock) {
                            this.lock = lock;
                        }

                        /**
                         * One counting rule. All numeric fields are stored as received, with no
                         * unit conversion or range check.
                         */
                        public static class TypeDTO {
                            /**
                             * id : 1
                             * limit_id : 1
                             * type_id : 1
                             * expire_time : 0
                             * limit_num : 5
                             * hide_time : 3600
                             * is_logout : 0
                             * type_code : total
                             */

                            @SerializedName("id")
                            private int id;
                            /**
                             * Points back at the owning LimitItemDTO's id: onload position 1 (id
                             * 1) has entries with limit_id 1, and onshow position 1 (id 9) has
                             * limit_id 9.
                             */
                            @SerializedName("limit_id")
                            private int limitId;
                            /**
                             * In the sample, entry ids repeat across groups (id 16 appears under
                             * onload position 6 and onshow position 5). Onload position 1 also
                             * gives both of its entries type_id 1, so neither field alone
                             * identifies an entry.
                             */
                            @SerializedName("type_id")
                            private int typeId;
                            /**
                             * Only the fast entries in the sample have a nonzero value here (300),
                             * together with limit_num 2; the total and lock entries have 0 and
                             * limit_num 5.
                             */
                            @SerializedName("expire_time")
                            private int expireTime;
                            @SerializedName("limit_num")
                            private int limitNum;
                            /**
                             * Nonzero in the sample for onload position 1 (3600) and the fast
                             * entries at position 8 (180), and 0 elsewhere; zero is stored like
                             * any other value.
                             */
                            @SerializedName("hide_time")
                            private int hideTime;
                            @SerializedName("is_logout")
                            private int isLogout;
                            /**
                             * Text label such as "total", "fast" or "lock"; it is only stored and
                             * plays no part in choosing the slot.
                             */
                            @SerializedName("type_code")
                            private String typeCode;

                            public int getId() {
                                return id;
                            }

                            public void setId(int id) {
                                this.id = id;
                            }

                            public int getLimitId() {
                                return limitId;
                            }

                            public void setLimitId(int limitId) {
                                this.limitId = limitId;
                            }

                            public int getTypeId() {
                                return typeId;
                            }

                            public void setTypeId(int typeId) {
                                this.typeId = typeId;
                            }

                            public int getExpireTime() {
                                return expireTime;
                            }

                            public void setExpireTime(int expireTime) {
                                this.expireTime = expireTime;
                            }

                            public int getLimitNum() {
                                return limitNum;
                            }

                            public void setLimitNum(int limitNum) {
                                this.limitNum = limitNum;
                            }

                            public int getHideTime() {
                                return hideTime;
                            }

                            public void setHideTime(int hideTime) {
                                this.hideTime = hideTime;
                            }

                            public int getIsLogout() {
                                return isLogout;
                            }

                            public void setIsLogout(int isLogout) {
                                this.isLogout = isLogout;
                            }

                            public String getTypeCode() {
                                return typeCode;
                            }

                            public void setTypeCode(String typeCode) {
                                this.typeCode = typeCode;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Eight slots for keys "1" to "8", including "4". Unlisted keys are skipped and absent ones
     * stay null.
     */
    public static class ConfigItemBean {

        @SerializedName("1")
        private Bean _$1;
        @SerializedName("2")
        private Bean _$2;
        @SerializedName("3")
        private Bean _$3;
        @SerializedName("4")
        private Bean _$4;
        @SerializedName("5")
        private Bean _$5;
        @SerializedName("6")
        private Bean _$6;
        @SerializedName("7")
        private Bean _$7;
        @SerializedName("8")
        private Bean _$8;

        public Bean get_$1() {
            return _$1;
        }

        public void set_$1(Bean $1) {
            this._$1 = $1;
        }

        public Bean get_$2() {
            return _$2;
        }

        public void set_$2(Bean $2) {
            this._$2 = $2;
        }

        public Bean get_$3() {
            return _$3;
        }

        public void set_$3(Bean $3) {
            this._$3 = $3;
        }

        public Bean get_$4() {
            return _$4;
        }

        /**
         * Named set$4 rather than set_$4, as is set$5 below. Gson writes the field directly, so
         * the name does not affect parsing, but callers must use these exact names.
         */
        public void set$4(Bean $4) {
            this._$4 = $4;
        }

        public Bean get_$5() {
            return _$5;
        }

        public void set$5(Bean $5) {
            this._$5 = $5;
        }

        public Bean get_$6() {
            return _$6;
        }

        public void set_$6(Bean $6) {
            this._$6 = $6;
        }

        public Bean get_$7() {
            return _$7;
        }

        public void set_$7(Bean $7) {
            this._$7 = $7;
        }

        public Bean get_$8() {
            return _$8;
        }

        public void set_$8(Bean $8) {
            this._$8 = $8;
        }

        public static class Bean {
            /**
             * code_id : YOUR_CODE_ID
             * reward_amount : 2.5
             * position_id : 1
             * config_id : 1
             * bundle_id : 1
             * posname :
             * posid :
             * union_id : 1
             * item_id : 1
             * status : 1
             */

            private int code_id;
            /**
             * A double, so a value such as 2.5 is exact, but most decimal amounts are only
             * approximated; round before showing or comparing.
             */
            private double reward_amount;
            private int position_id;
            private int config_id;
            private int bundle_id;
            private String posname;
            private String posid;
            private int union_id;
            private int item_id;
            private int app_id;
            private String config_name;
            private int status;

            public int getPosition_id() {
                return position_id;
            }

            public void setPosition_id(int position_id) {
                this.position_id = position_id;
            }

            public int getItem_id() {
                return item_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public int getCode_id() {
                return code_id;
            }

            public void setCode_id(int code_id) {
                this.code_id = code_id;
            }

            public int getUnion_id() {
                return union_id;
            }

            public void setUnion_id(int union_id) {
                this.union_id = union_id;
            }

            public int getApp_id() {
                return app_id;
            }

            public void setApp_id(int app_id) {
                this.app_id = app_id;
            }

            public int getConfig_id() {
                return config_id;
            }

            public void setConfig_id(int config_id) {
                this.config_id = config_id;
            }

            public String getConfig_name() {
                return config_name;
            }

            public void setConfig_name(String config_name) {
                this.config_name = config_name;
            }

            public int getBundle_id() {
                return bundle_id;
            }

            public void setBundle_id(int bundle_id) {
                this.bundle_id = bundle_id;
            }

            public String getPosname() {
                return posname;
            }

            public void setPosname(String posname) {
                this.posname = posname;
            }

            public String getPosid() {
                return posid;
            }

            public void setPosid(String posid) {
                this.posid = posid;
            }

            public double getReward_amount() {
                return reward_amount;
            }

            public void setReward_amount(double reward_amount) {
                this.reward_amount = reward_amount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }

    /**
     * Three slots for keys "1" to "3"; other keys are skipped and absent ones stay null.
     */
    public static class UnionBean {

        @SerializedName("1")
        private DTO _$1;
        @SerializedName("2")
        private DTO _$2;
        @SerializedName("3")
        private DTO _$3;

        public DTO get_$1() {
            return _$1;
        }

        public void set_$1(DTO $1) {
            this._$1 = $1;
        }

        public DTO get_$2() {
            return _$2;
        }

        public void set_$2(DTO $2) {
            this._$2 = $2;
        }

        public DTO get_$3() {
            return _$3;
        }

        public void set_$3(DTO $3) {
            this._$3 = $3;
        }

        /**
         * app_id (int) and appid (String) are separate JSON keys held in separate fields, so each
         * must be read by its exact name.
         */
        public static class DTO {
            /**
             * union_id : 1
             * union_name : 穿山甲
             * app_id : 2
             * app_name : 测试app2
             * appid : YOUR_APP_ID
             * advert_limit : {"error_limit":5,"error_limit_time":0,"error_hide_time":3600,"advert_expire":3600,"request_limit_time":10}
             */

            private int union_id;
            private String union_name;
            private int app_id;
            private String app_name;
            private String appid;
            /**
             * Typed as UnionBean.DTO.AdvertLimitDTO, a different class from
             * ConfigBean.AdvertLimitDTO with the same simple name; passing the other one to the
             * setter will not compile.
             */
            private AdvertLimitDTO advert_limit;

            public int getUnion_id() {
                return union_id;
            }

            public void setUnion_id(int union_id) {
                this.union_id = union_id;
            }

            public String getUnion_name() {
                return union_name;
            }

            public void setUnion_name(String union_name) {
                this.union_name = union_name;
            }

            public int getApp_id() {
                return app_id;
            }

            public void setApp_id(int app_id) {
                this.app_id = app_id;
            }

            public String getApp_name() {
                return app_name;
            }

            public void setApp_name(String app_name) {
                this.app_name = app_name;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public AdvertLimitDTO getAdvert_limit() {
                return advert_limit;
            }

            public void setAdvert_limit(AdvertLimitDTO advert_limit) {
                this.advert_limit = advert_limit;
            }

            public static class AdvertLimitDTO {
                /**
                 * error_limit : 5
                 * error_limit_time : 0
                 * error_hide_time : 3600
                 * advert_expire : 3600
                 * request_limit_time : 10
                 */

                @SerializedName("error_limit")
                private int errorLimit;
                @SerializedName("error_limit_time")
                private int errorLimitTime;
                @SerializedName("error_hide_time")
                private int errorHideTime;
                @SerializedName("advert_expire")
                private int advertExpire;
                @SerializedName("request_limit_time")
                private int requestLimitTime;

                public int getErrorLimit() {
                    return errorLimit;
                }

                public void setErrorLimit(int errorLimit) {
                    this.errorLimit = errorLimit;
                }

                public int getAdvertExpire() {
                    return advertExpire;
                }

                public void setAdvertExpire(int advertExpire) {
                    this.advertExpire = advertExpire;
                }

                public int getErrorLimitTime() {
                    return errorLimitTime;
                }

                public void setErrorLimitTime(int errorLimitTime) {
                    this.errorLimitTime = errorLimitTime;
                }

                public int getRequestLimitTime() {
                    return requestLimitTime;
                }

                public void setRequestLimitTime(int requestLimitTime) {
                    this.requestLimitTime = requestLimitTime;
                }

                public int getErrorHideTime() {
                    return errorHideTime;
                }

                public void setErrorHideTime(int errorHideTime) {
                    this.errorHideTime = errorHideTime;
                }
            }

        }
    }
}
