/*
 * Imports numbers from documents received through WeChat. After the storage permission, it lists
 * the text (.txt, .csv) and Excel (.xls) files in WeChat's download folders on the phone's
 * storage, newest first. Tapping one reads it on a background task (Excel through the jxl
 * workbook, every cell of every sheet) and hands the mobile numbers found (RegexUtils.getPhone)
 * to AfterInputTel, which posts them as event 7 to the dial list.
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
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.config.Constants;
import com.quavoro.dxb.listener.AfterInputTel;
import com.quavoro.dxb.utils.FileUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.PermissionUtils;
import com.quavoro.dxb.utils.RegexUtils;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.widget.SwipeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * 功能：微信文档导入
 */
public class WeChatDocumentActivity extends AfterInputTel {
    @BindView(a = R.id.import_srl)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(a = R.id.import_rv)
    RecyclerView mRecyclerView;

    private List<File> mDatas = new ArrayList<>();
    private BaseQuickAdapter<File, BaseViewHolder> mAdapter;
    private MyAsyncTask mTask;

    @Override
    public int bindLayout() {
        return R.layout.activity_import_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString("微信文档导入");
        mEmptyTv.setText("您还没有文档");
        mAdapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_import_source, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                helper.setText(R.id.source_title_tv, item.getName())
                        .setText(R.id.source_des_tv, (item.length() + 1023) / 1024 + "KB")
                        .setText(R.id.source_time_tv, TimeUtils.millis2String(item.lastModified()));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                readDocument(mDatas.get(position));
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
        PermissionUtils.requestPermissionStorage(this, new PermissionUtils.RequestPermissionCallBack() {
            @Override
            public void onGranted(List<String> targetPermissions) {
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtils.showShort(mStringConstonsEnum.getNoticStorage());
            }
        });
    }

    /**
     * Lists the documents in WeChat's download folders: the old one under the storage root and
     * the one in WeChat's app folder.
     */
    private void getData() {
        cancleTask(mTask);
        mTask = new MyAsyncTask().init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object[] objects) {
                List<File> files = new ArrayList<>();
                String root = FileUtils.getRootPath();
                for (String path : new String[]{root + "/tencent/MicroMsg/Download",
                        root + "/Android/data/" + Constants.TENCENT.WX_PACKAGENAME + "/MicroMsg/Download"}) {
                    File[] list = new File(path).listFiles();
                    if (list == null) continue;
                    for (File file : list) {
                        if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(txt|csv|xls)")) {
                            files.add(file);
                        }
                    }
                }
                Collections.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        return Long.compare(o2.lastModified(), o1.lastModified());
                    }
                });
                return files;
            }

            @Override
            public void onPostExecute(Object o) {
                mDatas.clear();
                mDatas.addAll((List<File>) o);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
            }
        });
        mTask.execute();
    }

    private void readDocument(final File file) {
        cancleTask(mTask);
        mRefreshLayout.finishRefresh();
        mTask = new MyAsyncTask().init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public void onPreExecute() {
                showProgressDialog("正在读取文档，请稍后。。。");
            }

            @Override
            public Object doInBackground(Object[] objects) {
                try {
                    return RegexUtils.getPhone(readText(file));
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(Object o) {
                hideProgressDialog();
                String phones = (String) o;
                if (phones == null) {
                    ToastUtils.showShort("文档读取失败");
                } else if (phones.isEmpty()) {
                    ToastUtils.showShort("未检测到号码信息");
                } else {
                    afterTelInput(new TelDataBean(new ArrayList<>(Arrays.asList(phones.split("\n"))), TelDataBean.NO_CURRENT_ID));
                }
            }
        });
        mTask.execute();
    }

    /**
     * The document's text: an Excel file's cells one per line, any other file as it is (numbers
     * are ASCII digits in every encoding WeChat's texts come in).
     */
    private static String readText(File file) throws Exception {
        InputStream in = new FileInputStream(file);
        try {
            if (file.getName().toLowerCase().endsWith(".xls")) {
                StringBuilder sb = new StringBuilder();
                for (Sheet sheet : Workbook.getWorkbook(in).getSheets()) {
                    for (int i = 0; i < sheet.getRows(); i++) {
                        for (Cell cell : sheet.getRow(i)) {
                            sb.append(cell.getContents()).append('\n');
                        }
                    }
                }
                return sb.toString();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancleTask(mTask);
    }
}
