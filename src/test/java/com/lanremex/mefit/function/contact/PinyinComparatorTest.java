package com.lanremex.mefit.function.contact;

import static org.junit.Assert.assertEquals;

import com.lanremex.mefit.function.contact.bean.ContactBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The contact list (ContactActivity.refresh) is sorted with PinyinComparator, Chinese names by their pinyin
 * among the Latin ones.
 */
public class PinyinComparatorTest {

    @Test
    public void contactsAreSortedByPinyin() {
        List<ContactBean> contacts = new ArrayList<>();
        // Names mix scripts and letter case and are given out of order, so neither insertion order
        // nor plain Unicode order yields the expected list.
        for (String name : new String[]{"张三", "bob", "王五", "lucy", "李四", "alice", "Zoe"}) {
            // Each contact gets a distinct number, the list size 0 to 6 appended.
            contacts.add(new ContactBean(name, "1380000000" + contacts.size()));
        }

        Collections.sort(contacts, new PinyinComparator());

        List<String> names = new ArrayList<>();
        for (ContactBean contact : contacts) {
            names.add(contact.getName());
        }
        // 李 li < lucy < 王 wang < 张 zhang < Zoe, although in Unicode 张 < 李 < 王 and Z < a
        assertEquals(Arrays.asList("alice", "bob", "李四", "lucy", "王五", "张三", "Zoe"), names);
    }
}
