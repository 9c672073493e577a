/*
 * An EditText that rewrites its content after every change so that the characters appear in groups
 * of four separated by single spaces.
 */
package com.mirezo.mall.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 数字每四位空一格显示（银行卡号、手机号）
 */
public class RongDivisionEditText extends EditText {

    public RongDivisionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All spaces are stripped first, so grouping stays correct after a character is
                // inserted or deleted in the middle.
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before each group after the first, so "6222021234" becomes
                    // "6222 0212 34".
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // replace fires afterTextChanged again; on that second pass the text already
                // matches, so the check stops the recursion.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
            }
        });
    }
}
