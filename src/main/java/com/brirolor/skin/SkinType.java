/*
 * Maps each skin to a fixed int code and back; valueOf(int) scans values() in order and returns
 * the first match, so codes must stay distinct, e.g. 1 gives SKIN_LIST_DARK.
 */
package com.brirolor.skin;

/**
 * 皮肤：浅色、深色。attrType 是保存在 key_skin_code 里的编号，也是换肤选择列表里的位置。
 */
public enum SkinType {
    SKIN_LIST_LIGHT(0),
    SKIN_LIST_DARK(1);

    private final int attrType;

    SkinType(int attrType) {
        this.attrType = attrType;
    }

    public int getAttrType() {
        return attrType;
    }

    /**
     * 编号对应的皮肤，未知编号为浅色
     */
    public static SkinType valueOf(int attrType) {
        for (SkinType type : values()) {
            if (type.attrType == attrType) {
                return type;
            }
        }
        return SKIN_LIST_LIGHT;
    }
}
