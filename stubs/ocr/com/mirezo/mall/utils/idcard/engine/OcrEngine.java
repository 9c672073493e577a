package com.mirezo.mall.utils.idcard.engine;

import android.content.Context;

import com.mirezo.mall.utils.idcard.bean.IDCard;

import java.io.IOException;

/**
 * STAND-IN for the ID-card OCR engine, a native reader that no served package provides. It reads
 * nothing from the picture: it returns an empty card, so the user types the ID number, which the
 * screen then checks.
 */
public class OcrEngine {

    public IDCard recognize(Context context, int mode, byte[] jpeg, Object extra) throws IOException {
        return new IDCard();
    }
}
