/*
 * Imports numbers from the mails of the user's bound mailbox, which the backend reads. The list
 * comes from EmailImport/List (getEmailList). Tapping a mail fetches it through EmailImport/
 * Download; when that text holds no number the mail is fetched as it is through DownloadNative.
 * The mobile numbers found (RegexUtils.getPhone) go to AfterInputTel: as event 7 to the dial
 * list, or with the code the launcher passed in "base_common_event_code" (38 from the group task
 * editor).
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.EmailModel;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.listener.AfterInputTel;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：邮箱导入
 */
public class ImportTelByEmailActivity extends AfterInputTel {
    @BindView(a = R.id.import_srl)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(a = R.id.import_rv)
    RecyclerView mRecyclerView;

    /**
     * -1 means no code was passed, which selects the afterTelInput overload without a code.
     */
    private int mEventCode;
    private List<EmailModel> mDatas = new ArrayList<>();
    private BaseQuickAdapter<EmailModel, BaseViewHolder> mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_import_list;
    }

    @Override
    public void getInitData(Bundle savedInstanceState) {
        super.getInitData(savedInstanceState);
        mEventCode = savedInstanceState.getInt("base_common_event_code", -1);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(getString(R.string.input_email));
        mEmptyTv.setText("您的邮箱里还没有邮件");
        mAdapter = new BaseQuickAdapter<EmailModel, BaseViewHolder>(R.layout.item_import_source, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, EmailModel item) {
                helper.setText(R.id.source_title_tv, item.getTitle())
                        .setText(R.id.source_des_tv, item.getSender())
                        .setText(R.id.source_time_tv, item.getSendTime());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                download(mDatas.get(position).getId(), false);
            }
        });
        mAdapter.setEmptyView(mEmptyTv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        mRefreshLayout.autoRefresh();
    }

    private void getData() {
        mHelper.getEmailList(mTag, new HttpCallBack<NetBean<EmailModel, EmailModel>>() {
            @Override
            public void onSuccess(NetBean<EmailModel, EmailModel> bean) {
                if (isDestroyed()) return;
                mRefreshLayout.finishRefresh();
                if (bean.isOk()) {
                    mDatas.clear();
                    if (bean.getDatas() != null) {
                        mDatas.addAll(bean.getDatas());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(bean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) return;
                super.onError(e);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Fetches one mail (isNative: as it is) and imports the numbers it holds.
     */
    private void download(final String emailId, final boolean isNative) {
        showProgressDialog("正在读取邮件，请稍后。。。");
        Map<String, String> params = new HashMap<>();
        params.put("Id", emailId);
        HttpCallBack<NetBean<String, String>> callBack = new HttpCallBack<NetBean<String, String>>() {
            @Override
            public void onSuccess(NetBean<String, String> bean) {
                if (isDestroyed()) return;
                hideProgressDialog();
                if (!bean.isOk()) {
                    ToastUtils.showShort(bean.getInfo());
                    return;
                }
                String phones = RegexUtils.getPhone(bean.getData());
                if (!phones.isEmpty()) {
                    setFinishData(Arrays.asList(phones.split("\n")));
                } else if (!isNative) {
                    download(emailId, true);
                } else {
                    ToastUtils.showShort("未检测到号码信息");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroyed()) return;
                hideProgressDialog();
                super.onError(e);
            }
        };
        if (isNative) {
            mHelper.getEmailContentByNative(mTag, params, callBack);
        } else {
            mHelper.getEmailContent(mTag, params, callBack);
        }
    }

    private void setFinishData(List<String> data) {
        TelDataBean telDataBean = new TelDataBean(new ArrayList<>(data), TelDataBean.NO_CURRENT_ID);
        if (mEventCode == -1) {
            afterTelInput(telDataBean);
        } else {
            afterTelInput(telDataBean, mEventCode);
        }
    }
}
