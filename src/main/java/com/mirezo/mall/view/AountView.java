/*
 * Keeps a purchase quantity between 1 and a stock limit, using an inflated minus, count and plus
 * layout. Button clicks and the stock clamp all go through change, which stores the value, updates
 * the label and notifies the listener.
 */
package com.mirezo.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirezo.mall.R;

/**
 * 数量选择：减、数量、加；数量在 1 到库存之间
 */
public class AountView extends LinearLayout implements View.OnClickListener {
    private int amount = 1;
    /**
     * Starts at 1, so the plus button does nothing until a larger stock is set.
     */
    private int goods_storage = 1;
    private final TextView mAmount;
    private OnAmountChangeListener mListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        mAmount = findViewById(R.id.tv_amount);
        findViewById(R.id.btn_amount_decrease).setOnClickListener(this);
        findViewById(R.id.btn_amount_increase).setOnClickListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /** 库存上限；当前数量超出时降到库存 */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // A stock of 0 or less leaves the amount alone; an amount of 5 with a stock of 3 drops to
        // 3, and the listener hears it.
        if (amount > goods_storage && goods_storage > 0) {
            change(goods_storage);
        }
    }

    @Override
    public void onClick(View v) {
        // At a stock of 3 and an amount of 3, plus is ignored; at an amount of 1, minus is
        // ignored, so neither button moves the value out of range.
        if (v.getId() == R.id.btn_amount_decrease && amount > 1) {
            change(amount - 1);
        } else if (v.getId() == R.id.btn_amount_increase && amount < goods_storage) {
            change(amount + 1);
        }
    }

    private void change(int value) {
        amount = value;
        mAmount.setText(String.valueOf(amount));
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }
}
