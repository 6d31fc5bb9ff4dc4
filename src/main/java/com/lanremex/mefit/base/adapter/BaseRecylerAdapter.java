/*
 * Base adapter that holds a list and a BaseActivity used to inflate item views; subclasses supply
 * view types and holders, and may override the empty bind.
 */
package com.lanremex.mefit.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanremex.mefit.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类，数据列表由 setList 传入（保留同一个引用，外部删改后 notifyDataSetChanged 即可）
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected BaseActivity act;
    /**
     * Starts empty, so getItemCount() returns 0 before any setList call.
     */
    private List<T> list = new ArrayList<>();

    public BaseRecylerAdapter(BaseActivity act) {
        this.act = act;
    }

    protected View createView(ViewGroup parent, int layoutId) {
        // Inflating with the parent but without attaching gives the item its RecyclerView layout
        // params; RecyclerView adds the view itself.
        return LayoutInflater.from(act).inflate(layoutId, parent, false);
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
