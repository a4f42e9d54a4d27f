/*
 * Shows the phone numbers of one category from a KongPhoneTelBean.DataBean passed in the launching
 * Intent. getInitData reads the bean and the "which" selector from the Intent extras. initView
 * turns the chosen category's list into two parallel lists of label and mobile number. The nested
 * adapter renders those lists as rows in the RecyclerView, or the empty-state layout is shown when
 * nothing was collected. bindLayout, getInitData and initView override hooks of AfterInputTel, and
 * initView depends on the fields that getInitData sets.
 */
package com.quavoro.dxb.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.KongPhoneTelBean;
import com.quavoro.dxb.listener.AfterInputTel;

import java.util.ArrayList;

/**
 * 功能：空号详情
 */
public class KongTelDetailsActivity extends AfterInputTel {
    /**
     * Null when the Intent has no "phoneTelBeanData" extra; initView then returns early, so
     * neither the list nor the empty-state view is set up.
     */
    private KongPhoneTelBean.DataBean phoneTelBeanData;
    @BindView(a = R.id.rv_kong_tel_details)
    RecyclerView recyclerView;
    @BindView(a = R.id.ll_not_list)
    LinearLayout llNotList;
    /**
     * Index-aligned with arrayListPhone: position i in each list describes the same row, and the
     * adapter reads both at the same position, so the two lists must always grow together.
     */
    private ArrayList<String> arrayListName = new ArrayList<>();
    private ArrayList<String> arrayListPhone = new ArrayList<>();
    /**
     * Category selector from "0" to "5"; any other value matches no case, so no rows are added and
     * the empty-state view is shown.
     */
    private String which;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_kong_tel_details;
    }

    @Override
    public void getInitData(Bundle savedInstanceState) {
        // The extra must have been stored as a serializable of this bean class, otherwise the cast
        // fails.
        phoneTelBeanData = (KongPhoneTelBean.DataBean) getIntent().getSerializableExtra("phoneTelBeanData");
        which = getIntent().getStringExtra("which");
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The title is set before the null check, so it appears even when there is no data.
        mTopView.setLeftString(getString(R.string.kong_tel_details));

        if (phoneTelBeanData == null) {
            return;
        }
        // Each case copies one list of the bean into the rows and pairs every mobile number with
        // that category's fixed label. For example, which "1" with three entries in getTj() yields
        // three rows labelled 停机号.
        switch (which) {
            case "0":
                for (int i = 0; i < phoneTelBeanData.getCm().size(); i++) {
                    arrayListName.add("沉默号");
                    arrayListPhone.add(phoneTelBeanData.getCm().get(i).getMobile());
                }
                break;
            case "1":
                for (int i = 0; i < phoneTelBeanData.getTj().size(); i++) {
                    arrayListName.add("停机号");
                    arrayListPhone.add(phoneTelBeanData.getTj().get(i).getMobile());
                }
                break;
            case "2":
                for (int i = 0; i < phoneTelBeanData.getFx().size(); i++) {
                    arrayListName.add("风险号");
                    arrayListPhone.add(phoneTelBeanData.getFx().get(i).getMobile());
                }
                break;
            case "3":
                for (int i = 0; i < phoneTelBeanData.getSh().size(); i++) {
                    arrayListName.add("实号");
                    arrayListPhone.add(phoneTelBeanData.getSh().get(i).getMobile());
                }
                break;
            case "4":
                for (int i = 0; i < phoneTelBeanData.getKw().size(); i++) {
                    arrayListName.add("库无");
                    arrayListPhone.add(phoneTelBeanData.getKw().get(i).getMobile());
                }
                break;
            case "5":
                for (int i = 0; i < phoneTelBeanData.getKh().size(); i++) {
                    arrayListName.add("空号");
                    arrayListPhone.add(phoneTelBeanData.getKh().get(i).getMobile());
                }
                break;
        }

        // Checking the name list is enough because every name was appended together with its phone
        // number, so both sizes are equal.
        if (arrayListName.size() == 0) {
            //显示无数据提示
            llNotList.setVisibility(View.VISIBLE);
        } else {
            //设置列表
            ExpandableNameAdapter adapter = new ExpandableNameAdapter(mContext, arrayListName,arrayListPhone);
            // A LinearLayoutManager gives a vertical list with one row per number.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The adapter holds the activity's own two lists rather than copies, so it shows
     * arrayListName.size() rows. Any later change to those lists needs a notify call before it
     * appears.
     */
    public class ExpandableNameAdapter extends RecyclerView.Adapter<ExpandableNameAdapter.MyViewHolder> {
        private Context context;
        private ArrayList<String> arrayListName, arrayListPhone;

        public ExpandableNameAdapter(Context context, ArrayList<String> arrayListName, ArrayList<String> arrayListPhone) {
            this.context = context;
            this.arrayListName = arrayListName;
            this.arrayListPhone = arrayListPhone;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches each row itself.
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_kong_tel_details_phone, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The row container is set visible on every bind, whatever state a reused holder was
            // left in.
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.textView.setText(arrayListName.get(position));
            holder.tvKongTelDetailsPhone.setText(arrayListPhone.get(position));
        }

        @Override
        public int getItemCount() {
            return arrayListName.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout linearLayout;
            private TextView textView,tvKongTelDetailsPhone;

            /**
             * The three row views are looked up once per holder, so binding only has to set text
             * and visibility.
             */
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                linearLayout = itemView.findViewById(R.id.ll_kong_tel_details);
                textView = itemView.findViewById(R.id.tv_kong_tel_details);
                tvKongTelDetailsPhone = itemView.findViewById(R.id.tv_kong_tel_details_phone);
            }
        }
    }
}
