/*
 * Screen for adding, editing or deleting a TemplateModel. The launch bundle supplies the model, a
 * status string ("新增" add, "编辑" edit, "删除" delete) and a from-settings flag. initData fills the
 * two fields and labels the button from the status. The button either validates and saves through
 * TemplateDao or deletes the template. Either way it then syncs the default model held by
 * BaseApplication, posts event code 12 and finishes. Editing text while in delete status switches
 * the screen to edit status.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.base.BaseCommenActivity;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.bean.TemplateModel;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TemplateDao;
import com.quavoro.dxb.helper.EventBusHelper;
import com.quavoro.dxb.utils.KeyboardUtils;
import com.quavoro.dxb.utils.ToastUtils;

public class TemplateActivity extends BaseCommenActivity {

    @BindView(a = R.id.et_title)
    EditText mEtTitle;
    @BindView(a = R.id.et_content)
    EditText mEtContent;
    @BindView(a = R.id.btn_save)
    Button mBtnSave;
    @BindView(a = R.id.til_content)
    TextInputLayout mTilContent;
    @BindView(a = R.id.til_title)
    TextInputLayout mTilTitle;
    private TemplateModel mTemplateModel;
    /**
     * Drives both the button label and which branch the button takes; only the two text callbacks
     * change it, and only from delete to edit.
     */
    private String mTemplateStatusEnum;
    private boolean mIsFromSetting;

    private TemplateDao mTemplateDao;

    @Override
    public void getInitData(Bundle savedInstanceState) {
        // Defaults to true when the launcher did not set the flag.
        mIsFromSetting = savedInstanceState.getBoolean("is_from_setting", true);
        mTemplateStatusEnum = savedInstanceState.getString("data_template_status");
        // The model is required: initData calls getTitle on it with no null check.
        mTemplateModel = savedInstanceState.getParcelable("data_model");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        initData();
    }

    private void initData() {
        mTemplateDao = DaoUtils.getTemplateDao();
        mTopView.setLeftString(getString(R.string.lable_activity_template));
        mEtTitle.setText(mTemplateModel.getTitle());
        mEtContent.setText(mTemplateModel.getContent());
        // In edit status the button keeps the label from the layout.
        if ("新增".equals(mTemplateStatusEnum)) {
            mBtnSave.setText("保存范本");
        } else if ("删除".equals(mTemplateStatusEnum)) {
            mBtnSave.setText("删除范本");
        }
    }

    @OnClick(a = R.id.btn_save)
    void onBtnSaveClick(View view) {
        KeyboardUtils.hideKeyboard(this, mBtnSave);
        // Add and edit share one path, and the same saveOrUpdate call serves both.
        if ("新增".equals(mTemplateStatusEnum) || "编辑".equals(mTemplateStatusEnum)) {
            // isNull returns true only when title and content are both non-empty after trimming,
            // so saving goes ahead only then.
            if (isNull()) {
                mTemplateModel.setTitle(mEtTitle.getText().toString().trim());
                mTemplateModel.setContent(mEtContent.getText().toString().trim());
                // The creation time is reset to now on every save, edits included.
                mTemplateModel.setCreatTime(System.currentTimeMillis());
                mTemplateModel.setUserId(mUserBean.getId());
                mTemplateModel.setFromSetting(mIsFromSetting);
                if (mTemplateDao.saveOrUpdate(mTemplateModel)) {
                    TemplateModel model = BaseApplication.getInstance().getModel();
                    // If the saved template is the current default, the application-wide copy is
                    // replaced so it carries the new title and content.
                    if (model != null && model.getId().longValue() == mTemplateModel.getId().longValue()) {
                        BaseApplication.getInstance().setModel(mTemplateModel);
                    }
                    ToastUtils.showShort("保存成功!");
                    // Event code 12 follows both a successful save and a successful delete, so
                    // subscribers see either change.
                    EventBusHelper.sendEvent(new EventBean<TemplateModel>(12));
                    finish();
                } else {
                    ToastUtils.showShort("保存失败!");
                }
            }
        } else if ("删除".equals(mTemplateStatusEnum)) {
            // On failure the screen stays open with a toast, and the default model is left
            // untouched.
            if (mTemplateDao.deleteTemplateModel(mTemplateModel.getId())) {
                TemplateModel model = BaseApplication.getInstance().getModel();
                //如果删除的模板来自设置页面，或者是当前默认的模板，就将默认的模板设置为null；
                if (mTemplateModel.isFromSetting() || (model != null && model.getId().longValue() == mTemplateModel.getId().longValue())) {
                    BaseApplication.getInstance().setModel(null);
                }
                ToastUtils.showShort("删除成功!");
                EventBusHelper.sendEvent(new EventBean<TemplateModel>(12));
                finish();
            } else {
                ToastUtils.showShort("删除失败!");
            }
        }
    }

    @OnTextChanged(a = R.id.et_title, b = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTitleChanged() {
        String title = mEtTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            // Clears the message isNull set once the field has text again.
            mTilTitle.setError("");
        }
        // Example: in delete status, typing one character makes the title differ from the model,
        // so the status becomes edit and the button shows the save label. Typing the original text
        // back does not restore delete status.
        if ("删除".equals(mTemplateStatusEnum) && !title.equals(mTemplateModel.getTitle())) {
            mTemplateStatusEnum = "编辑";
            mBtnSave.setText("保存范本");
        }
    }

    @OnTextChanged(a = R.id.et_content, b = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onEtContentChanged() {
        String content = mEtContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            mTilContent.setError("");
        }
        if ("删除".equals(mTemplateStatusEnum) && !content.equals(mTemplateModel.getContent())) {
            mTemplateStatusEnum = "编辑";
            mBtnSave.setText("保存范本");
        }
    }

    /**
     * The title is checked first, so only one error shows at a time. An empty title with empty
     * content marks only the title. Whitespace-only input counts as empty because of trim.
     */
    private boolean isNull() {
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            mTilTitle.setError("范本标题不能为空");
        } else if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            mTilContent.setError("范本内容不能为空");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_template;
    }
}
