/*
 * Shows a list of room-manager actions and reports the chosen action to a listener as a numeric
 * code. The constructor loads two string arrays. onCreate binds the views and picks one array by
 * the nosay flag. setRefresh swaps the array later and redraws the list. Tapping a row dismisses
 * the dialog and maps the row to a code; the cancel label only dismisses. setNosay must be called
 * before the dialog is first shown for the initial list to match the flag.
 */
package com.ralnerel.doudeduo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnerel.doudeduo.R;

public class PersonPowerDialog extends BaseDialog {
    /**
     * A value of 1 selects the second array and the code 2 for non-first rows; any other value
     * selects the first array and the code 3.
     */
    private int nosay;

    private Context context;

    private ReportAdapter reportAdapter;
    String[] infos;
    String[] infos3;
    @BindView(R.id.m_report_lv)
    ListView mReportLv;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private OnStatusListener onStatusListener;

    public void setOnStatusListener(OnStatusListener onStatusListener) {
        this.onStatusListener = onStatusListener;
    }

    public interface OnStatusListener {

        void onClickReport(int reportType);
    }

    public PersonPowerDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // Both arrays are read once here, so later setRefresh calls only switch between these two
        // cached arrays.
        infos = context.getResources().getStringArray(R.array.room_manager_array);
        infos3 = context.getResources().getStringArray(R.array.room_managert_array);
    }

    public void setNosay(int nosay) {
        this.nosay = nosay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_person_power);
        ButterKnife.bind(this);
        reportAdapter = new ReportAdapter(context);
        if (nosay == 1) {
            reportAdapter.setInfos(infos3);
        } else {
            reportAdapter.setInfos(infos);
        }
        mReportLv.setAdapter(reportAdapter);
        mReportLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener the tap does nothing at all, not even a dismiss.
                if (onStatusListener != null) {
                    dismiss();
                    int report = 0;
                    // Position 0 always gives 1; with nosay 1, position 2 gives 2; with nosay 0,
                    // position 1 gives 3.
                    if (position == 0) report = 1;
                    else if (nosay == 1) report = 2;
                    else report = 3;
                    onStatusListener.onClickReport(report);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * reportAdapter is created in onCreate, so this may only be called after the dialog has been
     * shown once; call setNosay first, then this.
     */
    public void setRefresh() {
        if (nosay == 1) {
            reportAdapter.setInfos(infos3);
        } else {
            reportAdapter.setInfos(infos);
        }
        reportAdapter.notifyDataSetChanged();
    }

    public class ReportAdapter extends BaseAdapter {
        String[] infos;
        Context context;
        private LayoutInflater layoutInflater;

        public ReportAdapter(Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        public void setInfos(String[] infos) {
            this.infos = infos;
        }

        @Override
        public int getCount() {
            // A null array yields an empty list rather than an exception.
            return infos == null ? 0 : infos.length;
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
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.adapter_dialog_power, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The colour is set on every bind, not only on inflate, so a recycled row cannot keep
            // a colour applied elsewhere.
            viewHolder.mTipTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            viewHolder.mTipTv.setText(infos[position]);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.m_tip_tv)
            TextView mTipTv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
