/*
 * A grid adapter whose cell count comes from the label array. setInfos and setImages must both be
 * called before the grid asks for views, with images at least as long as infos. Cells are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.ralnerel.doudeduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnerel.doudeduo.R;

/**
 * Share-panel grid: one cell per label, with the icon at the same index.
 */
public class FunctionAdapter extends BaseAdapter {

    Context context;
    String[] infos;
    /**
     * Icons as resource ids, matched to infos by index.
     */
    int[] images;

    private LayoutInflater layoutInflater;

    public FunctionAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setInfos(String[] infos) {
        this.infos = infos;
    }

    public void setImages(int[] images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // Before setInfos the grid is empty, so getView is never reached without labels.
        return null == infos ? 0 : infos.length;
    }

    @Override
    public Object getItem(int position) {
        return infos[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_function_anchor, parent, false);
            // The holder saves the two findViewById lookups for recycled cells; only the image and
            // text are reset on each bind.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mPicIv.setImageResource(images[position]);
        holder.mTitleTv.setText(infos[position]);
        return convertView;
    }

    static class ViewHolder {
        ImageView mPicIv;
        TextView mTitleTv;

        ViewHolder(View view) {
            mPicIv = view.findViewById(R.id.m_pic_iv);
            mTitleTv = view.findViewById(R.id.m_title_tv);
        }
    }
}
