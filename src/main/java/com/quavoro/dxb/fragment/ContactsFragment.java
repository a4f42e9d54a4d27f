/*
 * The contacts page of ImportTelByContactsActivity: every phone number of the phone's address
 * book (ContactsContract), once each, as a row with a check mark. The rows are the host's list
 * (getDatas), so the groups page finds the same MContactInfo objects there; a pick is kept in the
 * host's checkMap under the row's place in that list. getData reads the address book again in the
 * background and keeps the picks whose number is still in it.
 */
package com.quavoro.dxb.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.ImportTelByContactsActivity;
import com.quavoro.dxb.base.BaseFragment;
import com.quavoro.dxb.bean.MContactInfo;
import com.quavoro.dxb.listener.PhoneContactsListener;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactsFragment extends BaseFragment {
    /**
     * Null until initView; the host asks getCount before that, when there is nothing to show.
     */
    private ImportTelByContactsActivity mHost;
    private BaseQuickAdapter<MContactInfo, BaseViewHolder> mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mHost = (ImportTelByContactsActivity) getActivity();
        mAdapter = new BaseQuickAdapter<MContactInfo, BaseViewHolder>(android.R.layout.simple_list_item_multiple_choice, mHost.getDatas()) {
            @Override
            protected void convert(BaseViewHolder helper, MContactInfo item) {
                helper.setText(android.R.id.text1, item.getName() + "\n" + item.getPhoneNum());
                ((CheckedTextView) helper.getView(android.R.id.text1)).setChecked(mHost.checkMap.containsKey(helper.getAdapterPosition()));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mHost.checkMap.remove(position) == null) {
                    mHost.checkMap.put(position, mAdapter.getItem(position));
                }
                adapter.notifyItemChanged(position);
                mHost.setcheckNum();
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.contacts_rv);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initLazyData() {
        getData();
    }

    public void getData() {
        new MyAsyncTask().init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object[] params) {
                return readContacts(mHost, mHost);
            }

            @Override
            public void onPostExecute(Object result) {
                setContacts((List<MContactInfo>) result);
            }
        }).execute();
    }

    /**
     * The numbers of the address book in the form the dial list stores, each once, with the name
     * and contact id of the first contact that has it.
     */
    static List<MContactInfo> readContacts(Context context, PhoneContactsListener listener) {
        List<MContactInfo> contacts = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME);
        if (cursor == null) {
            return contacts;
        }
        Set<String> numbers = new HashSet<>();
        try {
            while (cursor.moveToNext()) {
                String phone = listener.formatPhone(cursor.getString(2));
                if (!TextUtils.isEmpty(phone) && numbers.add(phone)) {
                    contacts.add(new MContactInfo(cursor.getLong(0), cursor.getString(1), phone));
                }
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }

    /**
     * Shows contacts in place of the old list; a pick moves to the new row of its number.
     */
    private void setContacts(List<MContactInfo> contacts) {
        Map<String, Integer> places = new HashMap<>();
        for (int i = 0; i < contacts.size(); i++) {
            places.put(contacts.get(i).getPhoneNum(), i);
        }
        List<MContactInfo> picked = new ArrayList<>(mHost.checkMap.values());
        mHost.checkMap.clear();
        for (MContactInfo info : picked) {
            Integer place = places.get(info.getPhoneNum());
            if (place != null) {
                mHost.checkMap.put(place, contacts.get(place));
            }
        }
        mHost.setDatas(contacts);
        mAdapter.notifyDataSetChanged();
        mHost.setcheckNum();
        mHost.getRefreshLayout().finishRefresh();
    }

    /**
     * The rows of this page (none before the page is shown).
     */
    public List<MContactInfo> getCount() {
        return mHost == null ? new ArrayList<MContactInfo>() : mHost.getDatas();
    }

    public void checkAll() {
        List<MContactInfo> datas = mHost.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            mHost.checkMap.put(i, datas.get(i));
        }
    }

    public void notCheckAll() {
        for (int i = 0; i < mHost.getDatas().size(); i++) {
            mHost.checkMap.remove(i);
        }
    }

    /**
     * Redraws the check marks from checkMap.
     */
    public void resetItem() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
