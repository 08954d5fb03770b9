package com.alvinor.smart_canteen_use.utils;

import android.content.Context;

import net.evtetix.wbw.base.util.TTS;

/**
 * The speech synthesis of the app: hands on to the base module's TTS.
 */
public class KqwSpeechCompound {

    public KqwSpeechCompound(Context context) {
        TTS.getInstance().init(context);
    }
}
