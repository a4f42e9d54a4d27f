/*
 * The card of one of the user's own customers, opened from CMFragment with the Parcelable
 * "tel_collect_model". Everything the manager's card group/activity/EmployeeCMInfoActivity does is
 * inherited from it: name, number, stars, tags, recordings and notes, call, SMS and the two WeChat
 * buttons. This screen adds what the owner may change: the edit button (name, stars, tags through
 * API.CUSTOMER.EDIT_CUSTOMER), the reminder clock (AddClockActivity, whose event 4 is stored,
 * scheduled and sent as a follow-up with its time and theme) and a written follow-up note
 * (API.CUSTOMER.ADD_FOLLOW). After a change is saved it posts event 5 (edit) or 3 (follow-up) for
 * the customer list, loads the customer again (API.CUSTOMER.GET_CUSTOMER_BY_TEL) and rebuilds the
 * screen, because the inherited card is filled only in initView.
 */
package com.quavoro.dxb.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.ClockBean;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.MyTelCollectModel;
import com.quavoro.dxb.bean.NetBean;
import com.quavoro.dxb.config.Constants;
import com.quavoro.dxb.config.api.API;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.group.activity.EmployeeCMInfoActivity;
import com.quavoro.dxb.group.activity.EmployeeCMInfoActivity_ViewBinding;
import com.quavoro.dxb.helper.BindEventBus;
import com.quavoro.dxb.helper.CustomerHelper;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.ClockUtils;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.ToastUtils;
import com.quavoro.dxb.view.SimpleRatingBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户资料（本人）
 */
@BindEventBus
public class InfoActivity extends EmployeeCMInfoActivity {
    /**
     * Follow-up types sent as Type: 0 a written note (the list's row type 0), 1 a reminder clock
     * (IsClock follows IsText in MyTelCollectModel). An edit sends 0.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_CLOCK = 1;

    // The card's views again: InfoActivity_ViewBinding fills these, while the inherited fields of
    // the same names are package-private to the parent and filled by its own binding.
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;
    @BindView(R.id.tv_tag_4)
    TextView tvTag4;
    @BindView(R.id.khxq_tel_tv)
    TextView tvTelCall;
    @BindView(R.id.khxq_duanxin_tv)
    TextView tvSmsSend;
    @BindView(R.id.khxq_weixin_tv)
    TextView tvGoWx;
    @BindView(R.id.khxq_yuyin_tv)
    TextView tvGoWxYy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_level)
    SimpleRatingBar rbLevel;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.moudule_cm_info_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.imgbtn_edit)
    ImageButton imgbtnEdit;
    @BindView(R.id.fl_clock)
    View img_clock;
    @BindView(R.id.btn_s)
    Button btn_s;
    @BindView(R.id.et_do)
    EditText et_do;
    /**
     * The bar that holds the note field, the clock and the save button.
     */
    @BindView(R.id.input)
    View mInputView;

    @Override
    public int bindLayout() {
        return R.layout.activity_info;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The parent's binding fills the parent's fields from the same views and gives the call,
        // SMS and WeChat taps to the parent's onItemClick; edit, clock and save stay with this
        // class's onItemClick.
        new EmployeeCMInfoActivity_ViewBinding(this);
        super.initView(savedInstanceState, contentView);
        btn_s.setEnabled(!TextUtils.isEmpty(et_do.getText().toString().trim()));
    }

    @OnClick({R.id.imgbtn_edit, R.id.fl_clock, R.id.btn_s})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_edit:
                showEditDialog();
                break;
            case R.id.fl_clock:
                ClockBean clock = new ClockBean();
                clock.setPhone(sTelCollectModel.getTel());
                Bundle bundle = new Bundle();
                bundle.putParcelable("data_model", clock);
                bundle.putBoolean(AddClockActivity.IS_SAFE_CALL, "1".equals(sTelCollectModel.getIsSecureCall()));
                // -1 (the number is no WeChat contact) leaves the WeChat reminder types out.
                bundle.putInt(AddClockActivity.WX_ID, CommenUtils.getChattingID(this, sTelCollectModel.getTel(),
                        "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile"));
                ActivityUtils.skipActivity(this, AddClockActivity.class, bundle);
                break;
            case R.id.btn_s:
                KeyboardUtils.hideKeyboard(this, et_do);
                Map<String, Object> params = getParams(TYPE_TEXT);
                params.put(Constants.CUSTOMER.OPTION_ENUM_CONTENT, et_do.getText().toString().trim());
                save(API.CUSTOMER.ADD_FOLLOW, params, Constants.EVENTBUS.CM_ADD_FOLLOW);
                break;
            default:
                break;
        }
    }

    @OnTextChanged(value = R.id.et_do, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onFollowTextChanged(Editable s) {
        btn_s.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }

    /**
     * The clock made in AddClockActivity: kept in the local clock table (which also gives it the
     * id its alarm is keyed by), set to ring, and saved with the customer as its next reminder.
     */
    @Override
    protected void receiveEvent(EventBean obj) {
        if (obj.getCode() != Constants.EVENTBUS.CM_ADD_CLOCK || !(obj.getData() instanceof ClockBean)) {
            return;
        }
        ClockBean clock = (ClockBean) obj.getData();
        DaoUtils.getMyClockDao().saveOrUpdate(clock);
        ClockUtils.greatDelayClock(0, clock, 0, 2, "普通闹钟", 0L);
        Map<String, Object> params = getParams(TYPE_CLOCK);
        params.put(Constants.CUSTOMER.OPTION_ENUM_TIPTIME, clock.getTime());
        params.put(Constants.CUSTOMER.OPTION_ENUM_THEME, clock.getTheme());
        save(API.CUSTOMER.ADD_FOLLOW, params, Constants.EVENTBUS.CM_ADD_FOLLOW);
    }

    private void showEditDialog() {
        View view = mInflater.inflate(R.layout.dialog_edit_customer, null);
        final EditText etName = view.findViewById(R.id.et_name);
        final RatingBar rbStar = view.findViewById(R.id.rb_star);
        final EditText etTags = view.findViewById(R.id.et_tags);
        etName.setText(sTelCollectModel.getName());
        rbStar.setRating((float) sTelCollectModel.getStarNum());
        etTags.setText(sTelCollectModel.getTags());
        new AlertDialog.Builder(this)
                .setTitle("编辑客户")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        save(API.CUSTOMER.EDIT_CUSTOMER, CustomerHelper.getParams(etName.getText().toString().trim(),
                                sTelCollectModel.getTel(), String.valueOf(sTelCollectModel.getId()), rbStar.getRating(),
                                0, null, etTags.getText().toString().trim(), 0), Constants.EVENTBUS.CM_EDIT);
                    }
                })
                .show();
    }

    /**
     * The customer as it stands, for a follow-up of the given type.
     */
    private Map<String, Object> getParams(int type) {
        return CustomerHelper.getParams(sTelCollectModel.getName(), sTelCollectModel.getTel(),
                String.valueOf(sTelCollectModel.getId()), (float) sTelCollectModel.getStarNum(), type, null,
                sTelCollectModel.getTags(), 0);
    }

    private void save(String url, final Map<String, Object> params, final int eventCode) {
        showProgressDialog("请稍后。。。");
        mHelper.editCustomerFollow(mTag, url, params, new HttpCallBack<NetBean<MyTelCollectModel, MyTelCollectModel>>() {
            @Override
            public void onSuccess(NetBean<MyTelCollectModel, MyTelCollectModel> data) {
                if (!data.isOk()) {
                    ToastUtils.showShort(data.getInfo());
                    return;
                }
                // A saved note leaves the field; otherwise the rebuilt screen would restore it.
                if (!TextUtils.isEmpty((String) params.get(Constants.CUSTOMER.OPTION_ENUM_CONTENT))) {
                    et_do.setText("");
                }
                EventBusHelper.sendEvent(new EventBean<>(eventCode));
                reload();
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
            }
        });
    }

    private void reload() {
        Map<String, String> params = new HashMap<>();
        params.put("Tel", sTelCollectModel.getTel());
        mHelper.getCustomer(mTag, params, new HttpCallBack<NetBean<MyTelCollectModel, MyTelCollectModel>>() {
            @Override
            public void onSuccess(NetBean<MyTelCollectModel, MyTelCollectModel> data) {
                if (isFinishing() || isDestroyed() || !data.isOk() || data.getData() == null) {
                    return;
                }
                // The saved state carries the new model into the rebuilt card.
                sTelCollectModel = data.getData();
                recreate();
            }
        });
    }
}
