/*
 * Lets the user import phone numbers for their own area in one of two modes, chosen with
 * rgCourseOrder. In amount mode a grid picks 1000 to 5000 numbers and the AreaRandomNumber request
 * returns them. In segment mode, segments fetched from NumberArea at start are listed and filtered
 * by operator, and one checked segment is expanded locally into numbers. aBoolean records the mode
 * and decides what the import button does. Both paths end in loadData, which extracts phone
 * numbers with a regex and hands them to afterTelInput. One mapParam map is reused by every
 * request, so keys from earlier calls stay in it.
 */
package com.quavoro.dxb.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavoro.dxb.R;
import com.quavoro.dxb.base.BaseActivity;
import com.quavoro.dxb.bean.AreaModel;
import com.quavoro.dxb.bean.CityAreaCodeBean;
import com.quavoro.dxb.bean.CityNumberSegmentBean;
import com.quavoro.dxb.bean.TelDataBean;
import com.quavoro.dxb.dao.DaoUtils;
import com.quavoro.dxb.dao.TableStoreDao;
import com.quavoro.dxb.listener.AfterInputTel;
import com.quavoro.dxb.utils.CommenUtils;
import com.quavoro.dxb.utils.MyAsyncTask;
import com.quavoro.dxb.utils.SVGUtils;
import com.quavoro.dxb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImportTelByAreaCodeActivity extends AfterInputTel {

    @BindView(R.id.rv_input_num)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_input_by_place)
    Button mBtnInputByPlace;
    @BindView(R.id.tv_place)
    TextView mTvInputPlace;
    @BindView(R.id.rg_course_order)
    RadioGroup rgCourseOrder;
    @BindView(R.id.rb_area_code_amount)
    RadioButton rbAlreadyCourse;
    @BindView(R.id.rb_area_code_operator)
    RadioButton rbAlreadySpecialSale;
    @BindView(R.id.rv_input_operator)
    RecyclerView recyclerView;
    @BindView(R.id.rg_sort_operator)
    RadioGroup rgSortOperator;
    @BindView(R.id.rb_operator_all)
    RadioButton rbOperatorAll;
    @BindView(R.id.rb_operator_china_telecom)
    RadioButton rbOperatorChinaTelecom;
    @BindView(R.id.rb_operator_china_unicorn)
    RadioButton rbOperatorChinaUnicorn;
    @BindView(R.id.rb_operator_cmcc)
    RadioButton rbOperatorCmcc;
    @BindView(R.id.ll_area_code_amount)
    LinearLayout llAreaCodeAmount;
    @BindView(R.id.ll_area_code_operator)
    LinearLayout llAreaCodeOperator;
    private MyAsyncTask mGetTelTask;
    private String cityCode;
    private long currentIdY;
    private int mEventCode;
    private long totalNum;
    private String areaName;
    private String totalnumS;
    private List<String> dataTels;
    private TableStoreDao tableStoreDBI;
    private AreaModel areaModel;
    /**
     * Count sent as "num" in amount mode; the default matches checkIndex 0, the "1000条" cell.
     */
    private int user_input_num = 1000;  //默认取1000条
    private MyAdapter adapter;
    /**
     * Index of the highlighted amount cell; MyAdapter.convert compares it with each row's
     * position.
     */
    private int checkIndex;
    /**
     * True in amount mode and false in segment mode; the import button's handler branches on it.
     */
    private Boolean aBoolean = true;
    /**
     * True until segment mode is first opened, when segmentAdapter is attached to recyclerView;
     * later openings only refresh it.
     */
    private Boolean aBooleanAllAdapter = true;
    private CityNumberSegmentAdapter segmentAdapter;
    private PopupWindow popupWindow;
    private View viewWindow;
    /**
     * Number segment of the checked row, written by CityNumberSegmentAdapter.onBindViewHolder and
     * used as the prefix for local expansion.
     */
    private String isCheck;
    private View vPopupWindow;
    private long currentId;
    /**
     * arrayListAll holds every segment, and the other three hold the segments whose operator
     * string matched one of the cases in getCityNumberSegmentId.
     */
    private ArrayList<CityNumberSegmentBean.DataBean> arrayListAll = new ArrayList<>();
    private ArrayList<CityNumberSegmentBean.DataBean> arrayListYD = new ArrayList<>();
    private ArrayList<CityNumberSegmentBean.DataBean> arrayListLT = new ArrayList<>();
    private ArrayList<CityNumberSegmentBean.DataBean> arrayListDX = new ArrayList<>();


    @Override
    public void getInitData(Bundle bundle) {
        // Missing extras fall back to -1; a totalNum of -1 makes get_place_tel_num return without
        // doing anything.
        totalNum = bundle.getLong("city_total_num", -1);
        cityCode = bundle.getString("citycode");
        currentIdY = bundle.getLong("city_cuttent_id", -1);
        /**
         * 事件监听的Code，若无，则使用默认
         */
        mEventCode = bundle.getInt("base_common_event_code", -1);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        /**
         * 设置标题
         */
        mTopView.setLeftString(getString(R.string.import_by_place));

        // init must run first because it sets areaName, which getCityNumberSegmentId sends as
        // "city"; mapParam must exist before that request puts into it.
        init();
        init_grid();
        initViewRadioGroup();
        initViewRadioGroupOperator();
        mapParam = new HashMap<>();
        getCityNumberSegmentId();
        // The adapter holds a reference to arrayListAll rather than a copy, so segments added
        // later by the NumberArea callback appear on the next notifyDataSetChanged.
        segmentAdapter = new CityNumberSegmentAdapter(arrayListAll, mContext);
        /**
         * 弹窗
         */
        this.viewWindow = view;
        vPopupWindow = ((LayoutInflater) mContext.getSystemService(
                mContext.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_code_layout, null, true);
        // Passing true as the last argument makes the popup focusable; it is shown while a segment
        // import runs and is dismissed when the request ends.
        popupWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_import_by_area_code;
    }


    protected Map<String, Object> mapParam = null;


    /**
     * 初始化添加数据
     */
    public void init_grid() {
        List<String> nums = new ArrayList<>();
        nums.add("1000条");
        nums.add("2000条");
        nums.add("3000条");
        nums.add("5000条");

        /**
         * 使用封装在的BaseQuickAdapter
         */
        adapter = new MyAdapter(R.layout.iterm_input_place, nums);
        // Parallel to nums by index, so tapping cell 2 ("3000条") sets user_input_num to 3000.
        int[] input_num = {1000, 2000, 3000, 5000};
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                checkIndex = i;
                int num = input_num[i];
                user_input_num = num;
                // A full refresh is needed so the old cell loses its highlight and the new one
                // gains it in convert.
                baseQuickAdapter.notifyDataSetChanged();
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 封装viewholder的Adapater
     */
    private class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView scrambleTextView = (TextView) helper.getView(R.id.iterm_tv_input_num);
            scrambleTextView.setText(item);
            // The single selected cell gets the primary colour and vector background; all others
            // are reset, because recycled holders keep their previous styling.
            if (checkIndex == helper.getAdapterPosition()) {
                scrambleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                scrambleTextView.setBackground(SVGUtils.getVectorDrawableCompat(R.drawable.ic_amount_select));
            } else {
                scrambleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
                scrambleTextView.setBackgroundResource(R.drawable.ic_amount_nor);
            }
        }
    }


    @OnClick(R.id.btn_input_by_place)
    public void onItemClick(View view) {
        // Dispatches on the mode chosen in rgCourseOrder.
        if (aBoolean) {
            getCityCurrentId(cityCode, user_input_num);
        } else {
            getCityNumberSegment();
        }
    }

    /**
     * 通过号码段获取具体号码
     */
    private void getCityNumberSegment() {
        if (isCheck == null) {
            ToastUtils.showShort("请选择号码段");
            return;
        }
        // The button stays disabled until onError or a failure code re-enables it, or
        // setFinishData runs after numbers were found.
        mBtnInputByPlace.setEnabled(false);
        popupWindow.showAtLocation(viewWindow, Gravity.CENTER, 0, 100);
        // Overwrites the shared "num" key; the "city" key put earlier by getCityNumberSegmentId is
        // still in the map and is sent too.
        mapParam.put("num", isCheck);
        requestPost("http://203.0.113.10:8686/dxb/biz/ImportNumberArea", mapParam, false, new BaseActivity.RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String reponse) {
                CityAreaCodeBean countryCodeBean = JSON.parseObject(reponse, CityAreaCodeBean.class);
                if (countryCodeBean.getCode() != 0) {
                    popupWindow.dismiss();
                    mBtnInputByPlace.setEnabled(true);
                    ToastUtils.showInfo("暂无号码，请联系客服");
                    return;
                }
                StringBuffer string = new StringBuffer();
                // The numbers are built locally from the response-independent prefix: for isCheck
                // "1381234" the loop appends "13812340000," through "13812349999,", 10000 entries
                // of 11 digits each, which loadData then matches.
                for (int i = 0; i < 10000; i++) {
                    String s1 = isCheck + String.format("%04d", i) + ",";
                    string.append(s1);
                }
                popupWindow.dismiss();
                loadData(string.toString());
            }

            @Override
            public void onError() {
                popupWindow.dismiss();
                mBtnInputByPlace.setEnabled(true);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 通过地区获取号码段
     */
    public void getCityNumberSegmentId() {
        // Runs once from initView to fill the segment lists before the user switches to segment
        // mode.
        loadingShow();
        mapParam.put("city", areaName);
        requestPost("http://203.0.113.10:8686/dxb/biz/NumberArea", mapParam, false, new BaseActivity.RequestCallback() {

            @Override
            public void onStart() {
                loadingHide();
            }

            @Override
            public void onSuccess(String s) {
                CityNumberSegmentBean countryCodeBean = JSON.parseObject(s, CityNumberSegmentBean.class);
                loadingHide();
                // Code 0 means data is present; each segment is added to arrayListAll and, if its
                // operator string matches a case, also to one operator list, while other operators
                // appear only under all.
                if (countryCodeBean.getCode() == 0) {
                    for (CityNumberSegmentBean.DataBean dataBean : countryCodeBean.getData()) {
                        arrayListAll.add(dataBean);
                        switch (dataBean.getOperator()) {
                            case "移动":
                                arrayListYD.add(dataBean);
                                break;
                            case "联通":
                                arrayListLT.add(dataBean);
                                break;
                            case "电信":
                                arrayListDX.add(dataBean);
                                break;
                        }
                    }
                } else {
                    ToastUtils.showInfo("暂无号码，请联系客服");
                }
            }

            @Override
            public void onError() {
                loadingHide();
            }

            @Override
            public void onFinish() {
                loadingHide();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the lists that adapters reference, then cancels the held task via cancleTask.
        arrayListAll.clear();
        arrayListYD.clear();
        arrayListLT.clear();
        arrayListDX.clear();
        cancleTask(mGetTelTask);
    }


    /**
     * 通过地区获取号码
     */

    public void getCityCurrentId(String code, int num) {
        loadingShow();
        // Disabled to stop repeated taps while the request runs; both onSuccess and onError turn
        // it back on.
        mBtnInputByPlace.setEnabled(false);
        mapParam.put("city", areaName);
        mapParam.put("num", num + "");

        requestPost("http://203.0.113.10:8686/dxb/biz/AreaRandomNumber", mapParam, false, new BaseActivity.RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                mBtnInputByPlace.setEnabled(true);
                CityAreaCodeBean countryCodeBean = JSON.parseObject(s, CityAreaCodeBean.class);
                loadingHide();
                if (countryCodeBean.getCode() == 0) {
                    // In this response the numbers arrive in the msg field as text, which loadData
                    // scans for numbers.
                    String data = countryCodeBean.getMsg();
                    loadData(data);
                } else {
                    ToastUtils.showInfo("暂无号码，请联系客服");
                }
            }


            @Override
            public void onError() {
                loadingHide();
                mBtnInputByPlace.setEnabled(true);
            }

            @Override
            public void onFinish() {
                loadingHide();
            }
        });
    }

    public void loadData(String strData) {
        // Null or empty text returns at once, leaving the button state as the caller left it.
        if (strData == null || strData.length() == 0) {
            return;
        }
        List<String> testList = new ArrayList<>();
        // Matches an 11-digit number starting with 1 and a digit from 3 to 0, such as
        // "13812345678", or a 13-digit one starting with 861 then the same digits, such as
        // "8613812345678"; the lookarounds reject runs embedded in longer digit strings, so a
        // 12-digit run yields nothing.
        Pattern pattern = Pattern.compile("(?<!\\d)(?:(?:1[34567890]\\d{9})|(?:861[34567890]\\d{9}))(?!\\d)");
        Matcher m = pattern.matcher(strData);
        while (m.find()) {
            String group = m.group().toString();
            testList.add(group);
        }
        if (testList.size() != 0) {
            // Sets the shared flag in MainActivity before delivering the numbers.
            MainActivity.aBoolean = "B";
            setFinishData(testList);
        } else {
            ToastUtils.showShort("未检测到号码信息");
        }
    }

    private void setFinishData(List<String> data) {
        // The list goes to afterTelInput wrapped with -1 as the second TelDataBean argument.
        TelDataBean telDataBean = new TelDataBean(data, -1);
        mBtnInputByPlace.setEnabled(true);

        // With no event code from the extras the one-argument afterTelInput is used; otherwise the
        // code is forwarded.
        if (mEventCode == -1) {
            afterTelInput(telDataBean);
        } else {
            afterTelInput(telDataBean, mEventCode);
        }
    }
    /**
     * 获取用户的地理位置
     */
    public void init() {

        tableStoreDBI = DaoUtils.getTableStoreDao();
        areaName = mUserBean.getAreaName();
        String areaCode = mUserBean.getAreaCode();
        // Without an area code the place label, areaModel and total hint are all skipped, although
        // areaName is still set and later sent as "city".
        if (!TextUtils.isEmpty(areaCode)) {
            get_place_tel_num(totalNum);
            areaModel = new AreaModel();
            areaModel.setName(areaName);
            areaModel.setCode(areaCode);

            mTvInputPlace.setText(areaName);
        }

    }

    public void get_place_tel_num(long totalNum) {
        if (totalNum == -1) {
            return;
        }
        totalnumS = getResources().getString(R.string.place_num_ti_shi);
        // The format argument is the result of CommenUtils.div on totalNum and 10000.0 with 1 as
        // the third argument.
        totalnumS = String.format(totalnumS, CommenUtils.div(totalNum, 10000.0, 1));
        Spannable wordtoSpan = new SpannableString(totalnumS);
        // The primary colour covers the characters from index 9 up to, but not including, the last
        // one of the formatted string.
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
                9, totalnumS.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    protected void initViewRadioGroup() {
        rgCourseOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any id other than the amount button counts as segment mode.
                switch (checkedId) {
                    case R.id.rb_area_code_amount:
                        llAreaCodeAmount.setVisibility(View.VISIBLE);
                        llAreaCodeOperator.setVisibility(View.GONE);
                        aBoolean = true;
                        break;
                    default:
                        llAreaCodeAmount.setVisibility(View.GONE);
                        llAreaCodeOperator.setVisibility(View.VISIBLE);
                        aBoolean = false;
                        if (aBooleanAllAdapter) {
                            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                            recyclerView.setAdapter(segmentAdapter);
                            aBooleanAllAdapter = false;
                        } else {
                            segmentAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        // Selecting amount mode at startup keeps aBoolean true and shows the amount panel.
        rgCourseOrder.check(R.id.rb_area_code_amount);
    }

    protected void initViewRadioGroupOperator() {
        rgSortOperator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // This refreshes the adapter being replaced; the new one built below starts with
                // positionA -1, so no row is checked, and isCheck is cleared to match.
                segmentAdapter.notifyDataSetChanged();
                isCheck = null;
                switch (checkedId) {
                    case R.id.rb_operator_all:
                        // Each case wraps the matching shared list in a fresh adapter, so a
                        // selection made under one operator is not carried into another.
                        segmentAdapter = new CityNumberSegmentAdapter(arrayListAll, mContext);
                        onSetAdapter();
                        break;
                    case R.id.rb_operator_cmcc:
                        segmentAdapter = new CityNumberSegmentAdapter(arrayListYD, mContext);
                        onSetAdapter();
                        break;
                    case R.id.rb_operator_china_unicorn:
                        segmentAdapter = new CityNumberSegmentAdapter(arrayListLT, mContext);
                        onSetAdapter();
                        break;
                    case R.id.rb_operator_china_telecom:
                        segmentAdapter = new CityNumberSegmentAdapter(arrayListDX, mContext);
                        onSetAdapter();
                        break;
                }
            }

            private void onSetAdapter() {
                // A new GridLayoutManager is set with each adapter, giving a two-column grid
                // again.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                recyclerView.setAdapter(segmentAdapter);
            }
        });
        // Selects all operators at startup so the complete segment list is shown first.
        rgSortOperator.check(R.id.rb_operator_all);
    }

    public class CityNumberSegmentAdapter extends RecyclerView.Adapter<CityNumberSegmentAdapter.MyViewHolder> {
        private ArrayList<CityNumberSegmentBean.DataBean> arrayList;
        /**
         * Position of the single checked row; -1 means none, and one index means at most one row
         * can be checked.
         */
        private int positionA = -1;
        private Context context;

        public CityNumberSegmentAdapter(ArrayList<CityNumberSegmentBean.DataBean> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.activity_city_number_segment, viewGroup, false);
            final MyViewHolder holder = new MyViewHolder(inflate);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click only records the position; the full refresh lets onBindViewHolder
                    // check this row, uncheck the rest and store isCheck.
                    positionA = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            myViewHolder.tvPhoneSegment.setText(arrayList.get(i).getNum());
            // Download counts below 100 show as is, e.g. 42 becomes "(42)", while 150 shows as
            // "(99+)".
            if (arrayList.get(i).getDownload() < 100) {
                myViewHolder.tvDownloadSegment.setText("(" + arrayList.get(i).getDownload() + ")");
            } else {
                myViewHolder.tvDownloadSegment.setText("(99+)");
            }
            if (i == positionA) {
                // isCheck is updated only when the checked row is bound, so it follows the refresh
                // triggered by a click.
                isCheck = arrayList.get(i).getNum();
                myViewHolder.checkBox.setChecked(true);
            } else {
                myViewHolder.checkBox.setChecked(false);
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Looks up the checkbox and the two text views once per holder so binding reuses them.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private CheckBox checkBox;
            private TextView tvPhoneSegment;
            private TextView tvDownloadSegment;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.ck_segment);
                tvPhoneSegment = (TextView) itemView.findViewById(R.id.tv_phone_segment);
                tvDownloadSegment = (TextView) itemView.findViewById(R.id.tv_download_segment);
            }
        }
    }
}
