/*
 * Immutable pair of a name byte length and a number length for one record; both are set in the
 * constructor and only read afterwards.
 */
package com.lanremex.mefit.function.contact.bean;

/**
 * 联系人文件中一条记录的长度：姓名的 UTF-8 字节数、号码长度
 */
public class ContactLengthBean {
    private final int nameLen;
    private final int numLen;

    public ContactLengthBean(int nameLen, int numLen) {
        this.nameLen = nameLen;
        this.numLen = numLen;
    }

    public int getNameLen() {
        return nameLen;
    }

    public int getNumLen() {
        return numLen;
    }
}
