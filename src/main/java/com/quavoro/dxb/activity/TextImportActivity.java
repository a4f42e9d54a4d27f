/*
 * Pulls mobile numbers out of free text the user types and passes them on as a TelDataBean. A
 * button click reads the EditText and rejects empty input. loadData then collects every regex
 * match in order, duplicates included. With no matches it shows a toast. Otherwise setFinishData
 * hands the list to AfterInputTel's afterTelInput, using the overload with an event code when the
 * launcher supplied one.
 */
package com.quavoro.dxb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavoro.dxb.R;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.listener.AfterInputTel;
import com.quavoro.dxb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextImportActivity extends AfterInputTel {
    @BindView(a = R.id.edit_text_import)
    EditText editTextImport;
    private String phonePassword;
    private String telNum;
    /**
     * -1 means no code was passed, which selects the afterTelInput overload without a code.
     */
    private int mEventCode;
    public static List<String> result;
    @BindView(a = R.id.btn_input)
    Button mBtnInput;

    @Override
    public void getInitData(Bundle savedInstanceState) {
        super.getInitData(savedInstanceState);
        mEventCode = savedInstanceState.getInt("base_common_event_code", -1);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTopView.setLeftString(getString(R.string.input_wb));
        mEmptyTv.setText("您还没有文档");
        mBtnInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonePassword = editTextImport.getText().toString();
                // Only emptiness is checked here; whitespace-only text passes and then finds no
                // numbers.
                if (TextUtils.isEmpty(phonePassword)) {
                    ToastUtils.showInfo("请正确填写手机号");
                } else {
                    loadData(phonePassword);
                }
            }
        });
    }
    public void loadData(String orginWords) {
        if (orginWords == null || orginWords.length() == 0) return;
        List<String> listForCompare = new  ArrayList<String>();
        // 匹配独立的 11 位手机号，或带 86 前缀的手机号
        Pattern pattern = Pattern.compile("(?<!\\d)(?:(?:1[34567890]\\d{9})|(?:861[34567890]\\d{9}))(?!\\d)");
        Matcher matcher = pattern.matcher(orginWords);
        while (matcher.find()) {
            String searchKey = matcher.group().toString();

                // Every match is added, so a number repeated in the text appears more than once.
                listForCompare.add(searchKey);

        }
        if(listForCompare.size() == 0){
            // Leaves the button enabled so the user can edit the text and retry.
            mBtnInput.setEnabled(true);
            ToastUtils.showShort("未检测到号码信息");
        }else{
            setFinishData(listForCompare);
        }
    }

    /**
     * 提交从文本中识别出的号码
     */
    private void setFinishData(List<String> data) {
        TelDataBean importTelBean = new TelDataBean(data, -1L);

        // With a code the overload that carries it is used; otherwise the plain call is used.
        if (mEventCode == -1) {
            afterTelInput(importTelBean);
        } else {
            afterTelInput(importTelBean, mEventCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_text_import;
    }
}
