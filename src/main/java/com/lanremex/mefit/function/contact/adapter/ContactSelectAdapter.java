/*
 * Adapter for the contact selection screen. Each row has a checkbox, and a spinner when the
 * contact has several numbers. Selection is held in two places: the bean's select flag and
 * selectNum, and mSelectMap keyed by name plus number. The activity reads mSelectMap on confirm.
 * If the spinner number changes for a checked contact, its map entry moves to the new key. Beans
 * are shared with the activity's list and the map is never cleared by updateData, so selections
 * survive search filtering.
 */
package com.lanremex.mefit.function.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.contact.bean.ContactBean;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactSelectAdapter extends BaseAdapter {
    private List<ContactBean> mDatas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Key is name followed by number, so "Li Lei" with "13800001111" gives "Li Lei13800001111".
     * Two beans with the same name and number share one entry.
     */
    private Map<String, ContactBean> mSelectMap = new HashMap<>();

    public ContactSelectAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_contact, null);
            mViewHolder = new ViewHolder();
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.nameTv = convertView.findViewById(R.id.item_select_contact_name_tv);
        mViewHolder.numTv = convertView.findViewById(R.id.item_select_contact_num_tv);
        mViewHolder.numSp = convertView.findViewById(R.id.item_select_contact_num_sp);
        mViewHolder.cb = convertView.findViewById(R.id.item_select_contact_cb);

        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            mViewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_light));
            mViewHolder.numTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_light));
        } else {
            mViewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_dark));
            mViewHolder.numTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_dark));
        }

        mViewHolder.nameTv.setText(mDatas.get(position).getName());
        // One number shows as plain text. Any other count shows the spinner, but the activity
        // never passes contacts with zero numbers.
        if (mDatas.get(position).getNumList().size() == 1) {
            mViewHolder.numTv.setVisibility(View.VISIBLE);
            mViewHolder.numSp.setVisibility(View.GONE);
            mViewHolder.numTv.setText(mDatas.get(position).getNumList().get(0));
        } else {
            mViewHolder.numTv.setVisibility(View.GONE);
            mViewHolder.numSp.setVisibility(View.VISIBLE);

            // A new spinner adapter is built on every bind, backed directly by the bean's number
            // list.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>
                    (context, android.R.layout.simple_spinner_item, mDatas.get(position).getNumList()) {
                @NonNull
                @Override
                public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                    if (convertView == null) {
                        convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, null);
                    }
                    if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
                        convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_title_bg_light));
                    } else {
                        convertView.setBackgroundColor(ContextCompat.getColor(context, com.brirolor.skin.R.color.color_bg_page_dark));
                    }
                    TextView textView = convertView.findViewById(android.R.id.text1);
                    textView.setText(getItem(position));
                    if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_light));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_dark));
                    }
                    return convertView;
                }
            };
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mViewHolder.numSp.setAdapter(arrayAdapter);
            if (!TextUtils.isEmpty(mDatas.get(position).getSelectNum())) {
                // Restores the number chosen earlier as the spinner's position.
                mViewHolder.numSp.setSelection(mDatas.get(position).getNumList().indexOf(mDatas.get(position).getSelectNum()));
            }
            mViewHolder.numSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String newSelectNum = mDatas.get(position).getNumList().get(i);
                    LogUtils.e("new selectNum: " + newSelectNum);
                    LogUtils.e("getSelectNum: " + mDatas.get(position).getSelectNum());
                    // Only a real change of number does anything, so repeat callbacks for the same
                    // item are ignored.
                    if (!newSelectNum.equals(mDatas.get(position).getSelectNum())) {
                        if (mDatas.get(position).isSelect()) {
                            // The old key must use the previous selectNum, which is why selectNum
                            // is updated only afterwards. For example, "Li Lei111" is replaced by
                            // "Li Lei222".
                            String oldSelectKey = mDatas.get(position).getName() + mDatas.get(position).getSelectNum();
                            LogUtils.e("numSp key: " + oldSelectKey);
                            mSelectMap.remove(oldSelectKey);
                            String newSelectKey = mDatas.get(position).getName() + newSelectNum;
                            LogUtils.e("numSp new key: " + newSelectKey);
                            mSelectMap.put(newSelectKey, mDatas.get(position));
                        }
                        mDatas.get(position).setSelectNum(newSelectNum);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        mViewHolder.cb.setOnClickListener(view -> {
            // Key uses the chosen number, or the first number if none is chosen. The bean's flag
            // follows the checkbox, then the map entry is added or removed to match.
            String key = mDatas.get(position).getName() + (TextUtils.isEmpty(mDatas.get(position).getSelectNum()) ? mDatas.get(position).getNumList().get(0) : mDatas.get(position).getSelectNum());
            mDatas.get(position).setSelect(mViewHolder.cb.isChecked());
            LogUtils.e("select key: " + key);
            if (mViewHolder.cb.isChecked()) {
                mSelectMap.put(key, mDatas.get(position));
            } else {
                mSelectMap.remove(key);
            }
        });
        // Restores checked state for recycled rows. setChecked does not trigger the click
        // listener, so the map is not touched here.
        mViewHolder.cb.setChecked(mDatas.get(position).isSelect());
        return convertView;
    }

    static class ViewHolder {
        TextView nameTv, numTv;
        Spinner numSp;
        CheckBox cb;
    }


    public void updateData(List<ContactBean> data) {
        // Unlike ContactAdapter, there is no null check here. mSelectMap is left alone, so
        // contacts hidden by a filter stay selected.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public Map<String, ContactBean> getSelectContacts() {
        // Returns the live map, so later changes in this adapter show in it.
        return mSelectMap;
    }
}
