/*
 * Input filter for one decimal place: a lone "." typed into an empty field becomes "0.", and once
 * the text holds exactly one digit after its dot, any new input is dropped.
 */
package com.quavoro.dxb.helper;

import android.text.InputFilter;
import android.text.Spanned;

public class MInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 1;
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (source.equals(".") && dest.toString().length()==0){
            return "0.";
        }

        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            String substring = dest.toString().substring(index);

            int length = substring.length();
            if (length == DECIMAL_DIGITS +1) {  //小数点后的小数位数与设定的值相同
                return "";
            }
        }

        // Returning null keeps the typed text unchanged.
        return null;
    }
}
