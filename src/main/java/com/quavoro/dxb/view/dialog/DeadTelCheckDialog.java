/*
 * Explains the phone-number check methods in a dialog and offers up to three buttons, whose
 * visibility follows two flags set before showing. bindView builds each message from fixed text
 * with SpanUtils and bolds the key fragments. m2, message3 and divider1 show only with m12Vis, m3
 * and message4 only with m3Vis, and divider2 needs both. m3's label and the lead fragment of
 * message4 also depend on m12Vis. Any button click closes the dialog and hands the view to
 * ViewListener, and only the two flags are saved for recreation.
 */
package com.quavoro.dxb.view.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.quavoro.dxb.R;
import com.quavoro.dxb.utils.span.SpanUtils;

public class DeadTelCheckDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String M12VIS = "m12Vis";
    private static final String M3VIS = "m3Vis";

    private ViewListener mViewListener;
    /**
     * Fixed layout; no setter replaces it.
     */
    @LayoutRes private int layoutID = R.layout.dead_tel_check_dialog_layout;
    /**
     * Both flags default to false, so with neither set only m1, message and message2 are visible.
     */
    private boolean m3Vis;
    private boolean m12Vis;

    private static final String MESSAGE_START = "过滤空号、停机及沉默号(";
    private static final String MESSAGE_SPAN = "沉默号：连续三个月所用流量少于30M或超过6个月未激活或已注销的号码，会包含部分空号或停机的号码，即非互联网用户";
    private static final String MESSAGE_END = ")。";

    private static final String MESSAGE2_SPAN = "方式一 ：在线实时检测";
    private static final String MESSAGE2_SPAN2 = "只保留实号。";
    private static final String MESSAGE2_START = "，将“待拨电话”中在网状态为空号、停机的号码以及沉默号删除，即";
    private static final String MESSAGE3_SPAN = "方式二 ：在线实时检测";
    private static final String MESSAGE3_SPAN2 = "保留实号和沉默号。";
    private static final String MESSAGE3_START = "，将“待拨电话”中在网状态为空号、停机的号码删除，即";
    private static final String MESSAGE4_SPAN = "方式三 ：非在线实时检测，此方式要求每次最少提交检测1000条，提交时间：9:00~18:00";
    private static final String MESSAGE4_SPAN2 = "此方式只保留实号，检测结果保存30天。";
    private static final String MESSAGE4_SPAN_1 = "非在线实时检测，每次最少提交检测1000条，提交时间：9:00~18:00";
    private static final String MESSAGE4_START = "，次日上午九点后，可以在“按任务导入”处查看检测结果，";

    @Override
    public int getLayoutRes() {
        return layoutID;
    }

    @Override
    protected void initDefault() {
        setMyWidth(310);
        setMyCancelable(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(M3VIS, m3Vis);
        outState.putBoolean(M12VIS, m12Vis);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        resetData(savedInstanceState);
        TextView m1 = (TextView) view.findViewById(R.id.btn_m1);
        TextView m2 = (TextView) view.findViewById(R.id.btn_m2);
        TextView m3 = (TextView) view.findViewById(R.id.btn_m3);
        // With m12Vis the third button carries the numbered method label that matches m1 and m2;
        // without it, the button is a plain start-check button.
        m3.setText(m12Vis ? "方式三" : "开始检测");

        TextView message = (TextView) view.findViewById(R.id.message);
        TextView message2 = (TextView) view.findViewById(R.id.message2);
        TextView message3 = (TextView) view.findViewById(R.id.message3);
        TextView message4 = (TextView) view.findViewById(R.id.message4);

        // Laid out as an opening part, a bold explanation and a closing part; the messages below
        // follow the same append-then-setBold pattern.
        message.setText(new SpanUtils().append(MESSAGE_START)
                .append(MESSAGE_SPAN).setBold()
                .append(MESSAGE_END).create());
        message2.setText(new SpanUtils().append(MESSAGE2_SPAN).setBold()
                .append(MESSAGE2_START)
                .append(MESSAGE2_SPAN2).setBold().create());

        message3.setText(new SpanUtils()
                .append(MESSAGE3_SPAN).setBold()
                .append(MESSAGE3_START)
                .append(MESSAGE3_SPAN2).setBold().create());

        message4.setText(new SpanUtils()
                .append(m12Vis ? MESSAGE4_SPAN : MESSAGE4_SPAN_1).setBold()
                .append(MESSAGE4_START)
                .append(MESSAGE4_SPAN2).setBold().create());

        View divider1 = view.findViewById(R.id.divider1);
        View divider2 = view.findViewById(R.id.divider2);
        divider1.setVisibility(m12Vis ? View.VISIBLE : View.GONE);
        // Example: m12Vis true and m3Vis false shows divider1 but not divider2; divider2 appears
        // only when both flags are true.
        divider2.setVisibility(m12Vis && m3Vis? View.VISIBLE : View.GONE);

        m1.setVisibility(View.VISIBLE);
        m2.setVisibility(m12Vis ? View.VISIBLE : View.GONE);
        m3.setVisibility(m3Vis ? View.VISIBLE : View.GONE);
        message2.setVisibility(View.VISIBLE);
        message3.setVisibility(m12Vis ? View.VISIBLE : View.GONE);
        message4.setVisibility(m3Vis ? View.VISIBLE : View.GONE);

        m1.setOnClickListener(this);
        m2.setOnClickListener(this);
        m3.setOnClickListener(this);
    }

    private void resetData(Bundle savedInstanceState) {
        // No bundle means first creation, and the setter values stay in place.
        if(savedInstanceState == null)return;
        m3Vis = savedInstanceState.getBoolean(M3VIS);
        m12Vis = savedInstanceState.getBoolean(M12VIS);
    }

    @Override
    public void onClick(View v) {
        // The listener is not saved, so after recreation a click only closes the dialog until
        // setViewListener is called again.
        if(isVisible()){
            dismiss();
        }
        if(mViewListener != null){
            mViewListener.clickView(v);
        }
    }

    public DeadTelCheckDialog setViewListener(ViewListener viewListener){
        this.mViewListener = viewListener;
        return this;
    }

    public interface ViewListener {
        void clickView(View v);
    }

    public DeadTelCheckDialog setM3Vis(boolean m3Vis) {
        this.m3Vis = m3Vis;
        return this;
    }

    public DeadTelCheckDialog setM12Vis(boolean m12Vis) {
        this.m12Vis = m12Vis;
        return this;
    }
}
