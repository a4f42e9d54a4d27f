/*
 * Saves the numbers of the dial list that are not of the user's area into the phone's address
 * book, within the daily limit, and starts WeChat's friend adding on them. The import button
 * takes up to the count typed in the number field from the not-called numbers whose segment is
 * not among the local ones (TelPositionModel, as TelDao tells them); the count is kept for the
 * day under save_contacts_num_user with the day in save_contacts_time1. Saving writes each listed
 * number as a contact named by the number, no more a day than BaseApplication.getMostNum():
 * today's total is kept under save_contacts_total_num with the day in save_contacts_time, the keys
 * MainActivity checks before opening this screen. Delete takes the contacts named by a listed
 * number out of the address book again, clear empties the list. The WeChat button, when the
 * setting auto_add_wx_friends is on, brings WeChat up with the listed numbers and the node layout
 * of the installed WeChat version (HumanMobileConfig) for the friend-adding run.
 */
package com.quavoro.dxb.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.addwxfriends.model.NodeModel;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.TelModel;
import com.quavoro.dxb.bean.TelPositionModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TelPostionDao;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.GsonUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.ParseUtils;
import com.quavoro.dxb.utils.PermissionUtils;
import com.quavoro.dxb.utils.TimeUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.utils.constants.TimeConstants;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import greendao.gen.TelPositionModelDao;

public class SaveContactActivity extends BaseCommenActivity {
    /**
     * The kind of WeChat run HumanMobileConfig is given: adding friends by phone number.
     */
    private static final int WX_TYPE_ADD_FRIENDS = 1;

    @BindView(R.id.tel_num_rv)
    RecyclerView mRv;
    @BindView(R.id.lead_num_etv)
    EditText mNumEtv;
    @BindView(R.id.lead_num_method_tv)
    TextView mMethodTv;
    @BindView(R.id.total_num_tv)
    TextView mTotalTv;
    @BindView(R.id.clear_all_tv)
    TextView mClearTv;
    @BindView(R.id.auto_add_wx_tv)
    TextView mAutoAddWxTv;
    @BindView(R.id.save_all_tv)
    TextView mSaveTv;
    @BindView(R.id.del_tv)
    TextView mDelTv;

    private final List<String> mTels = new ArrayList<>();
    /**
     * The listed numbers saved to the address book on this screen.
     */
    private final Set<String> mSavedTels = new HashSet<>();
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_save_contact;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString("保存通讯录");
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mTels) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, mSavedTels.contains(item) ? item + "（已保存）" : item);
            }
        };
        mRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        int num = mSPUtils.getIntPrivate("save_contacts_num_user");
        if (CommenUtils.isSameDay1() && num > 0) {
            mNumEtv.setText(String.valueOf(num));
        }
        setTotal();
    }

    @OnTextChanged(value = R.id.lead_num_etv, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onEtvTextChanged(Editable s) {
        mSPUtils.putPrivate("save_contacts_num_user", ParseUtils.parseInt(s.toString().trim(), 0));
        mSPUtils.put("save_contacts_time1", TimeUtils.millis2String(System.currentTimeMillis(), TimeConstants.FORMAT3));
    }

    @OnClick({R.id.lead_num_method_tv, R.id.clear_all_tv, R.id.auto_add_wx_tv, R.id.save_all_tv, R.id.del_tv})
    void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.lead_num_method_tv:
                importTels();
                break;
            case R.id.clear_all_tv:
                mTels.clear();
                mSavedTels.clear();
                mAdapter.notifyDataSetChanged();
                setTotal();
                break;
            case R.id.auto_add_wx_tv:
                autoAddWx();
                break;
            case R.id.save_all_tv:
            case R.id.del_tv:
                final boolean isSave = v.getId() == R.id.save_all_tv;
                PermissionUtils.requestPermissionContacts(this, new PermissionUtils.RequestPermissionCallBack() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        if (isSave) {
                            saveAll();
                        } else {
                            delete();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showShort(mStringConstonsEnum.getNoticContact());
                    }
                });
                break;
        }
    }

    private void setTotal() {
        int total = CommenUtils.isSameDay() ? mSPUtils.getIntPrivate("save_contacts_total_num") : 0;
        mTotalTv.setText("共" + mTels.size() + "个号码，今日已保存" + total + "/" + BaseApplication.getInstance().getMostNum() + "条");
    }

    /**
     * Adds up to the typed count of not-called numbers that are not local and not listed yet.
     */
    private void importTels() {
        final int count = ParseUtils.parseInt(mNumEtv.getText().toString().trim(), 0);
        if (count <= 0) {
            ToastUtils.showShort("请输入导入数量");
            return;
        }
        final TelPostionDao positionDao = DaoUtils.getTelPostionDao();
        if (ParseUtils.parseInt(positionDao.getDataVersion("tel_position_data_version_v4.2.1"), -1) < 0) {
            ToastUtils.showShort("号码归属地数据尚未加载，请稍后再试");
            return;
        }
        final Set<String> listed = new HashSet<>(mTels);
        new MyAsyncTask().init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public void onPreExecute() {
                showProgressDialog("请稍后");
            }

            @Override
            public Object doInBackground(Object[] params) {
                List<String> tels = new ArrayList<>();
                List<TelModel> models = DaoUtils.getTelDao().findAllNotCall();
                for (int i = 0; models != null && i < models.size() && tels.size() < count; i++) {
                    String tel = models.get(i).getTel();
                    if (tel != null && listed.add(tel) && positionDao.count(TelPositionModel.class, TelPositionModelDao
                            .Properties.telSegment.a((Object) (tel.length() > 7 ? tel.substring(0, 7) : tel))) == 0) {
                        tels.add(tel);
                    }
                }
                return tels;
            }

            @Override
            public void onPostExecute(Object result) {
                hideProgressDialog();
                List<String> tels = (List<String>) result;
                if (tels.isEmpty()) {
                    ToastUtils.showShort("拨号本中没有可保存的外地号码");
                }
                mTels.addAll(tels);
                mAdapter.notifyDataSetChanged();
                setTotal();
            }
        }).execute();
    }

    private void saveAll() {
        List<String> tels = new ArrayList<>(mTels);
        tels.removeAll(mSavedTels);
        if (tels.isEmpty()) {
            ToastUtils.showShort("没有需要保存的号码");
            return;
        }
        if (!CommenUtils.isSameDay()) {
            mSPUtils.putPrivate("save_contacts_total_num", 0);
        }
        int mostNum = BaseApplication.getInstance().getMostNum();
        int total = mSPUtils.getIntPrivate("save_contacts_total_num");
        if (total >= mostNum) {
            ToastUtils.showShort("您今日的导入条数已经到达上限（每日" + mostNum + "条)");
            return;
        }
        tels = tels.subList(0, Math.min(tels.size(), mostNum - total));
        for (String tel : tels) {
            CommenUtils.addContact(this, tel, tel);
        }
        mSavedTels.addAll(tels);
        mSPUtils.putPrivate("save_contacts_total_num", total + tels.size());
        mSPUtils.put("save_contacts_time", TimeUtils.millis2String(System.currentTimeMillis(), TimeConstants.FORMAT3));
        mAdapter.notifyDataSetChanged();
        setTotal();
        ToastUtils.showShort("已保存" + tels.size() + "个号码到通讯录");
    }

    /**
     * Removes the contacts that carry a listed number as their number and as their name.
     */
    private void delete() {
        ContentResolver resolver = getContentResolver();
        int deleted = 0;
        for (String tel : mTels) {
            Cursor cursor = resolver.query(Data.CONTENT_URI, new String[]{Data.RAW_CONTACT_ID},
                    Data.MIMETYPE + "=? AND " + Phone.NUMBER + "=? AND " + Data.DISPLAY_NAME + "=?",
                    new String[]{Phone.CONTENT_ITEM_TYPE, tel, tel}, null);
            if (cursor == null) {
                continue;
            }
            while (cursor.moveToNext()) {
                deleted += resolver.delete(RawContacts.CONTENT_URI, RawContacts._ID + "=?", new String[]{cursor.getString(0)});
            }
            cursor.close();
        }
        mSavedTels.clear();
        mAdapter.notifyDataSetChanged();
        ToastUtils.showShort("已从通讯录删除" + deleted + "个联系人");
    }

    private void autoAddWx() {
        if (!mSPUtils.getBooleanPrivate("auto_add_wx_friends")) {
            ToastUtils.showShort("请先开启自动添加微信好友");
            return;
        }
        if (mTels.isEmpty()) {
            ToastUtils.showShort("没有要添加的号码");
            return;
        }
        final String tels = TextUtils.join(",", mTels);
        new MyAsyncTask().init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object[] params) {
                return CommenUtils.isHaveOrSaveWxNodeData(false);
            }

            @Override
            public void onPostExecute(Object result) {
                if (!(Boolean) result) {
                    ToastUtils.showShort("暂不支持当前版本的微信");
                    return;
                }
                CommenUtils.startWx(mActivity, WX_TYPE_ADD_FRIENDS, tels,
                        GsonUtils.gsonToBean(mSPUtils.getString("sp_key_wx_node_v1"), NodeModel.class));
            }
        }).execute();
    }
}
