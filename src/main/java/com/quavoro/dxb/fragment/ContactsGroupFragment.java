/*
 * The contact groups page of ImportTelByContactsActivity: each group of the phone's address book
 * (ContactsContract.Groups) as a row with a check mark and its count of numbers. A group's numbers
 * are the rows of the host's list (getDatas, filled by the contacts page, or here when it is still
 * empty) whose contact is a member of the group; picking a group puts all of them into the host's
 * checkMap under their places in that list, and the row shows checked while all of them are there.
 */
package com.quavoro.dxb.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.activity.ImportTelByContactsActivity;
import com.quavoro.dxb.base.BaseFragment;
import com.quavoro.dxb.bean.MContactInfo;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.view.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactsGroupFragment extends BaseFragment {
    private ImportTelByContactsActivity mHost;
    private final List<ContactsGroup> mGroups = new ArrayList<>();
    private BaseQuickAdapter<ContactsGroup, BaseViewHolder> mAdapter;

    /**
     * One group: its title and the ids of its member contacts.
     */
    private static class ContactsGroup {
        String mTitle;
        final Set<Long> mContactIds = new HashSet<>();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mHost = (ImportTelByContactsActivity) getActivity();
        mAdapter = new BaseQuickAdapter<ContactsGroup, BaseViewHolder>(android.R.layout.simple_list_item_multiple_choice, mGroups) {
            @Override
            protected void convert(BaseViewHolder helper, ContactsGroup item) {
                Map<Integer, MContactInfo> members = getMembers(item.mContactIds);
                helper.setText(android.R.id.text1, item.mTitle + "（" + members.size() + "人）");
                ((CheckedTextView) helper.getView(android.R.id.text1)).setChecked(!members.isEmpty()
                        && mHost.checkMap.keySet().containsAll(members.keySet()));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<Integer, MContactInfo> members = getMembers(mGroups.get(position).mContactIds);
                if (mHost.checkMap.keySet().containsAll(members.keySet())) {
                    mHost.checkMap.keySet().removeAll(members.keySet());
                } else {
                    mHost.checkMap.putAll(members);
                }
                adapter.notifyDataSetChanged();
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
        final boolean needContacts = mHost.getDatas().isEmpty();
        new MyAsyncTask().init(this).build(new MyAsyncTask.MyAsyncTaskListener<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object[] params) {
                return new Object[]{readGroups(), needContacts ? ContactsFragment.readContacts(mHost, mHost) : null};
            }

            @Override
            public void onPostExecute(Object result) {
                Object[] read = (Object[]) result;
                if (read[1] != null) {
                    mHost.setDatas((List<MContactInfo>) read[1]);
                }
                mGroups.clear();
                mGroups.addAll((List<ContactsGroup>) read[0]);
                mAdapter.notifyDataSetChanged();
                mHost.setTitle();
                mHost.getRefreshLayout().finishRefresh();
            }
        }).execute();
    }

    private List<ContactsGroup> readGroups() {
        ContentResolver resolver = mHost.getContentResolver();
        Map<Long, ContactsGroup> groups = new LinkedHashMap<>();
        Cursor cursor = resolver.query(Groups.CONTENT_URI, new String[]{Groups._ID, Groups.TITLE},
                Groups.DELETED + "=?", new String[]{"0"}, Groups.TITLE);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactsGroup group = new ContactsGroup();
                group.mTitle = cursor.getString(1);
                groups.put(cursor.getLong(0), group);
            }
            cursor.close();
        }
        cursor = resolver.query(Data.CONTENT_URI, new String[]{GroupMembership.GROUP_ROW_ID, GroupMembership.CONTACT_ID},
                Data.MIMETYPE + "=?", new String[]{GroupMembership.CONTENT_ITEM_TYPE}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactsGroup group = groups.get(cursor.getLong(0));
                if (group != null) {
                    group.mContactIds.add(cursor.getLong(1));
                }
            }
            cursor.close();
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * The rows of the host's list whose contact is one of contactIds (all groups' members when
     * null), by their places in that list.
     */
    private Map<Integer, MContactInfo> getMembers(Set<Long> contactIds) {
        Map<Integer, MContactInfo> members = new LinkedHashMap<>();
        List<MContactInfo> datas = mHost.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            Long id = datas.get(i).getId();
            if (contactIds == null ? isInGroup(id) : contactIds.contains(id)) {
                members.put(i, datas.get(i));
            }
        }
        return members;
    }

    private boolean isInGroup(Long contactId) {
        for (ContactsGroup group : mGroups) {
            if (group.mContactIds.contains(contactId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The numbers of all groups (none before the page is shown).
     */
    public List<MContactInfo> getCount() {
        return mHost == null ? new ArrayList<MContactInfo>() : new ArrayList<>(getMembers(null).values());
    }

    public void checkAll() {
        mHost.checkMap.putAll(getMembers(null));
    }

    public void notCheckAll() {
        mHost.checkMap.keySet().removeAll(getMembers(null).keySet());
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
