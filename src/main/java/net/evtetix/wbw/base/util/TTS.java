/*
 * Speaks queued text through Android TextToSpeech as a process-wide singleton. init first tries
 * the system default engine and falls back to the package held in engine if that fails or lacks
 * Chinese; when that package is absent it posts a sticky event. speak(word) queues text, and the
 * private speak() plays one item at a time. The utterance listener clears isSpeaking and pulls the
 * next item, while onInit drains whatever was queued before the engine was ready. release tears
 * down engine and queue, and the package add and remove hooks reinitialize or release when the
 * engine app changes.
 */
package net.evtetix.wbw.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.util.Log;

import com.jiarui.base.utils.StringUtils;

import java.util.Locale;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class TTS {

    static final String TAG = "TTS";

    /**
     * Single instance created eagerly and returned by getInstance, so every caller shares the
     * state below.
     */
    static TTS tts = new TTS();

    public static TTS getInstance() {
        return tts;
    }

    TextToSpeech textToSpeech;

    public static final String ENGINE_GOOGLE = "com.google.android.tts";

    public static final String ENGINE_XUNFEI = "com.iflytek.speechcloud";

    final static String ENGINE = ENGINE_XUNFEI;

    /**
     * Package name of the fallback engine; onAppAdded also waits for this package.
     */
    String engine = ENGINE_XUNFEI;

    /**
     * Application context stored by init; onAppAdded relies on an earlier init having set it.
     */
    Context context;

    /**
     * Package of the engine that finished initialization. It stays null when the default engine
     * succeeded, because that path passes a null engine.
     */
    String currentEngine = null;

    /**
     * Pending text. The queue and flags are concurrent and atomic types because utterance
     * callbacks can arrive on threads other than the caller's.
     */
    Queue<String> queue = new ConcurrentLinkedQueue<>();

    /**
     * Set true only after onInit succeeds with Chinese available, and set false by release;
     * speak() plays nothing while it is false.
     */
    AtomicBoolean isInit = new AtomicBoolean(false);

    /**
     * True from the moment speak() claims the playback slot until onDone or onError, which keeps
     * playback to one utterance at a time.
     */
    AtomicBoolean isSpeaking = new AtomicBoolean(false);

    public String getEngine() {
        return engine;
    }

    public void init(final Context context) {
        init(context, false);
    }


    public void init(final Context context, boolean silent) {
        // Returns early once an earlier init has succeeded.
        if (isInit.get()) {
            Log.e(TAG, "init: 不能重复初始化");
            return;
        }
        // Keeps the application context so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();

        // 先使用默认引擎
        initEngine(null, new DefaultTTSListener() {
            @Override
            public void onInitError(String engine) {
                // 默认引擎不可用时改用指定引擎
                String engine_mine = getEngine();
                // The fallback listener only handles a missing package. Its init errors reach the
                // empty default handler, which leaves TTS uninitialized. silent suppresses the
                // sticky TTSNotInstallEvent, as onAppAdded requests.
                initEngine(engine_mine, new DefaultTTSListener() {
                    @Override
                    public void onEngineNotInstalled(String engine) {
                        if (!silent) {
                            EventBus.getDefault().postSticky(new TTSNotInstallEvent(engine));
                        }
                    }
                });
            }
        });
    }

    /**
     * A null engine skips the package check and lets TextToSpeech pick the system default. A named
     * engine that is not installed reports onEngineNotInstalled and creates nothing.
     */
    private void initEngine(String engine, final TTSListener listener) {
        Log.d(TAG, "initEngine: 初始化tts引擎：" + engine);
        if (engine != null) {
            // 检测引擎是否存在
            if (!checkAppInstalled(context, engine)) {
                Log.e(TAG, "init: 引擎未安装：" + engine);
                if (listener != null) {
                    listener.onEngineNotInstalled(engine);
                }
                return;
            }
            Log.d(TAG, "init: 引擎已安装：" + engine);
        }

        // Initialization is asynchronous: the engine is unusable until onInit reports SUCCESS, and
        // words queued meanwhile wait in queue.
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                Log.d(TAG, "onInit: " + status);
                if (status == TextToSpeech.SUCCESS) {
                    //判断是否支持中文语音,返回 int类型；
                    int isChinaSuppor = textToSpeech.setLanguage(Locale.CHINA);
                    Log.d(TAG, "onInit: 设置语言 " + isChinaSuppor);
                    if (TextToSpeech.LANG_MISSING_DATA == isChinaSuppor ||
                            TextToSpeech.LANG_NOT_SUPPORTED == isChinaSuppor) {
                        Log.e(TAG, "onInit: 不支持中文语音或其他");
                        // release also clears the queue, so text queued before a failed
                        // initialization is dropped. The error then goes to the listener, which
                        // may start the fallback engine.
                        release();
                        if (listener != null) {
                            listener.onInitError(engine);
                        }
                        return;
                    } else {
                        Log.d(TAG, "onInit: 设置中文语音成功");
                    }

                    isInit.set(true);

                    // The voice queries from here to the end of this block only feed the debug
                    // log.
                    Set<Voice> voices = textToSpeech.getVoices();
                    textToSpeech.getAvailableLanguages();
                    if (voices != null) {
                        for (Voice voice : voices) {
                            if ("zh".equals(voice.getName())) {
                                Log.d(TAG, "onInit: 语音：" + voice.getName() + ", " + voice.toString());
                            }
                        }
                    }
                    Log.d(TAG, "onInit: 当前语音：" + textToSpeech.getVoice()
                            + "," + textToSpeech.getDefaultVoice());
                    textToSpeech.getVoice();

                    currentEngine = engine;
                    if (listener != null) {
                        listener.onInitSuccess(engine);
                    }

                    // 尝试播放队列剩余
                    speak();
                } else {
                    Log.e(TAG, "onInit: 初始化tts引擎失败：" + engine);
                    release();
                    if (listener != null) {
                        listener.onInitError(engine);
                    }
                }
            }
        }, engine);
        // Registers the progress listener right after construction, before onInit fires.
        initListener();
    }

    private void initListener() {
        if (textToSpeech == null) {
            return;
        }
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Log.d(TAG, "onStart: " + utteranceId);
                isSpeaking.set(true);

            }

            @Override
            public void onDone(String utteranceId) {
                Log.d(TAG, "onDone: " + utteranceId);
                isSpeaking.set(false);
                // Clearing the flag before calling speak() lets the next queued item claim the
                // slot. onError does the same, so one failed utterance does not stall the queue.
                speak();
            }

            @Override
            public void onError(String utteranceId) {
                Log.d(TAG, "onError: " + utteranceId);
                isSpeaking.set(false);
                speak();
            }
        });
    }

    /**
     * Drops pending text and the current engine; isInit is cleared only when an engine object
     * existed.
     */
    public void release() {
        queue.clear();
        currentEngine = null;
        isSpeaking.set(false);

        if (textToSpeech != null) {
            textToSpeech.shutdown();
            isInit.set(false);
            textToSpeech = null;
        }
    }

    /**
     * Stops the current utterance but keeps the queue, whose remaining items play once speak()
     * runs again.
     */
    public void stop() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        isSpeaking.set(false);
    }

    /**
     * Empty text returns false without queueing. True only means the text was queued, since
     * playback may wait for initialization or for the current utterance.
     */
    public boolean speak(String word) {
        if (StringUtils.isEmpty(word)) {
            return false;
        }
        queue.add(word);
        speak();
        return true;
    }

    /**
     * 检查tts是否可用
     */
    public boolean checkSpeak(String word) {
        // Returns false when no engine object exists. An engine still waiting for onInit returns
        // true, and the word waits in the queue.
        if (textToSpeech == null) {
            return false;
        }
        return speak(word);
    }

    private void speak() {
        // compareAndSet claims the single playback slot atomically, so concurrent calls cannot
        // start two utterances. QUEUE_FLUSH drops nothing, because only one item is handed to the
        // engine at a time. When speak returns ERROR, the flag is reset and the word is not
        // retried; later items wait for the next call.
        if (isInit.get() && !queue.isEmpty() && isSpeaking.compareAndSet(false, true)) {
            String word = queue.poll();
            if (word == null || textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null,
                    UUID.randomUUID().toString()) == TextToSpeech.ERROR) {
                isSpeaking.set(false);
            }
        }
    }

    /**
     * 检测应用是否安装
     *
     * @param context 上下文
     * @param pkgName 包名
     * @return 安装是否安装
     */
    private boolean checkAppInstalled(final Context context, String pkgName) {
        // getPackageInfo throws NameNotFoundException for an absent package, which maps to false.
        // Null or empty names give false without a lookup.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager()
                    .getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Reinitializes silently when the fallback engine package gets installed while TTS is not
     * initialized.
     */
    public void onAppAdded(String pkgName) {
        if (!isInit.get() && engine != null) {
            if (engine.equals(pkgName)) {
                init(context, true);
            }
        }
    }

    /**
     * Releases only when the removed package is the engine currently in use.
     */
    public void onAppRemoved(String pkgName) {
        if (isInit.get() && currentEngine != null) {
            if (currentEngine.equals(pkgName)) {
                release();
            }
        }
    }

    public interface TTSListener {

        void onInitSuccess(String engine);

        void onInitError(String engine);

        void onEngineNotInstalled(String engine);

    }

    /**
     * No-op listener, so callers override only the callbacks they need.
     */
    public static class DefaultTTSListener implements TTSListener {

        @Override
        public void onInitSuccess(String engine) {

        }

        @Override
        public void onInitError(String engine) {
        }

        @Override
        public void onEngineNotInstalled(String engine) {
        }
    }

    public static class TTSInitSuccessEvent {

    }

    /**
     * Posted as a sticky event by init, so subscribers that register later still receive the
     * missing package name.
     */
    public static class TTSNotInstallEvent {

        String pkgName;

        public TTSNotInstallEvent(String pkgName) {
            this.pkgName = pkgName;
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }
    }
}
