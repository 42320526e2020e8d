/*
 * Runs a single shared FaceUnity beauty-rendering session over camera textures. setup() checks the
 * downloaded files and then calls initRenderer(), which sets up a daily log file, registers the
 * SDK and loads the face model once registration returns code 200. prepareRenderer() marks the
 * session ready and binds the calling thread. Each processFrame() call first updates FPS
 * statistics and reports changes in the AI result, then renders the texture with settings
 * inherited from BaseRenderer. release() tears the session down. The flag isPrepared,
 * renderThreadId, lastAiResult and rendererListener are shared by these calls, which is why
 * prepare must come before frames and release must come after them.
 */
package beauty.render;

import app.ui.listener.FaceProcessorCallback;

import com.faceunity.core.callback.OperateCallback;

import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.enumeration.FUAITypeEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.faceunity.core.faceunity.FUAIKit;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.faceunity.FURenderManager;
import com.faceunity.core.utils.FULogger;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamlib.base.download.DynamicFileCheck;
import com.zy.gamlib.base.download.DynamicFilesInfo;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * 美颜渲染
 */
public class BeautyRenderer extends BaseRenderer {

    /**
     * Lazily created by getInstance() with double-checked locking; volatile so a thread that sees
     * a non-null value also sees the constructed object.
     */
    public static volatile BeautyRenderer instance;
    /**
     * Read once when the instance is constructed; the model is loaded from this path only after
     * registration reports code 200.
     */
    public String modelPath = DynamicFilesInfo.INSTANCE.aiFaceProcessorFile().getPath();//模型路径
    public FURenderKit renderKit;
    public FaceProcessorCallback rendererListener; //美颜数据回调
    /**
     * Zero until prepareRenderer() binds a thread; release() sets it back to zero, and
     * runOnRenderThread() compares the caller's thread id against it.
     */
    public Long renderThreadId = 0L;//保存渲染线程ID
    /**
     * Set by prepareRenderer() and cleared by release(), possibly from another thread;
     * processFrame() passes frames through untouched while it is false.
     */
    public volatile boolean isPrepared = false;
    /**
     * Decides which count dispatchAiResult() reads: the hand or human result count, otherwise the
     * face tracking value.
     */
    public FUAIProcessorEnum aiProcessor = FUAIProcessorEnum.FACE_PROCESSOR;


    public static BeautyRenderer getInstance() {
        if (null == instance) {
            synchronized (BeautyRenderer.class) {
                if (null == instance) {
                    instance = new BeautyRenderer();
                    // renderKit is filled in only here, so the first caller of getInstance() wires
                    // the kit for every later user.
                    instance.renderKit = FURenderKit.getInstance();
                }
            }
        }
        return instance;
    }

    // 初始化
    public void setup(Context context, DynamicFileCheck.FileCheckCallback callback) {
        Log.d("OkHttpDownloaderTag", "FURenderer setup1");
        // initRenderer() runs before the caller is told true, so by the time the caller sees
        // success, logging and registration have already started.
        DynamicFileCheck.INSTANCE.checkFile(DynamicFilesInfo.INSTANCE.allFiles(), new DynamicFileCheck.FileCheckCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    Log.d("OkHttpDownloaderTag", "FURenderer setup succ");
                    initRenderer(context);
                    callback.onResult(true);
                } else {
                    Log.d("OkHttpDownloaderTag", "FURenderer setup fail");
                    ToastUtil.toastShortMessage("文件加载失败，请联网后重试~");
                    callback.onResult(false);
                }
            }
        });

    }

    public final void initRenderer(Context context) {
        //设置日志等级
        FURenderManager.setCoreDebug(FULogger.LogLevel.INFO);
        FURenderManager.setKitDebug(FULogger.LogLevel.INFO);
        //日志文件存储地址
        String path = context.getExternalFilesDir("").getPath() + File.separator + "log/sampleapp/face/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name comes from today's date in yyyy-MM-dd form, so there is one log file per day
        // and a restart on the same day reuses it.
        String logName = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + ".log";
        File logFile = new File(dir, logName);
        if (!logFile.exists()) {
            try {
                // A failure here is only printed; setCoreLogFile below still receives the path.
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 删除当天以外的日志文件
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                FileUtils.deleteFilesInDirWithFilter(path, new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        // Returning true marks a file for deletion, so every entry except today's
                        // log is removed.
                        return !logName.equals(pathname.getName());
                    }
                });
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
        //日志文件地址，最大占用空间，切割产生文件的上限个数
        FURenderManager.setCoreLogFile(logFile.getPath(), 1024 * 1024 * 100, 5);

        //初始化 FaceUnity 渲染
        FURenderManager.registerFURender(context, RenderAuth.getAuthData(), new OperateCallback() {
            @Override
            public void onSuccess(int code, String message) {
                // Only code 200 loads the face model; any other success code is still forwarded to
                // initCallback, but without a model.
                if (code == 200) {
                    renderKit.getFUAIController().loadAIProcessor(modelPath, FUAITypeEnum.FUAITYPE_FACEPROCESSOR);
                }
                if (initCallback != null) {
                    initCallback.onSuccess(code, message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (initCallback != null) {
                    initCallback.onFailure(code, message);
                }
            }

        });

    }

    private void bindRenderThread() {
        renderThreadId = Thread.currentThread().getId();
    }

    /**
     * Shared by all instances; when it is null, the registration outcome is dropped.
     */
    public static OperateCallback initCallback;

    /**
     * Fixes the input rotation at 180 and sets the input, output and default transform matrices;
     * only the facing varies between calls.
     */
    public void configureCamera(CameraFacingEnum facing) {
        setInputRotation(180);
        setCameraFacing(facing);
        setInputMatrix(FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL);
        setOutputMatrix(FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL);
        setDefaultMatrix(FUTransformMatrixEnum.CCROT270);
    }

    /**
     * Must be called on the thread that will run processFrame(), because that thread becomes the
     * only one on which runOnRenderThread() executes work.
     */
    public void prepareRenderer(FaceProcessorCallback listener) {
        rendererListener = listener;
        isPrepared = true;
        LogUtils.e("prepareRenderer");

        // Binds the calling thread as the render thread.
        bindRenderThread();
        if (listener != null) {
            listener.onReset();
        }
    }

    // 按阈值 0.95 在模式 3 与模式 2 之间切换
    public final void adjustRenderQuality() {
        // At or above 0.95 this selects mode 3 with the flag on, and below it mode 2 with the flag
        // off. Each branch writes only when the mode differs, so steady frames make no calls. It
        // does nothing when the kit or its getFaceBeauty() is null.
        if (FUAIKit.getInstance().getFaceProcessorGetConfidenceScore(0) >= 0.95) {
            if (FURenderKit.getInstance() != null && FURenderKit.getInstance().getFaceBeauty() != null && FURenderKit.getInstance().getFaceBeauty().getBlurType() != 3) {
                FURenderKit.getInstance().getFaceBeauty().setBlurType(3);
                FURenderKit.getInstance().getFaceBeauty().setEnableBlurUseMask(true);
            }
        } else {
            if (FURenderKit.getInstance() != null && FURenderKit.getInstance().getFaceBeauty() != null && FURenderKit.getInstance().getFaceBeauty().getBlurType() != 2) {
                FURenderKit.getInstance().getFaceBeauty().setBlurType(2);
                FURenderKit.getInstance().getFaceBeauty().setEnableBlurUseMask(false);
            }
        }
    }

    /**
     * Clearing isPrepared first makes later processFrame() calls return their input texture, and
     * resetting lastAiResult to -1 makes the next dispatch report again. The listener receives
     * onRelease() and is then detached.
     */
    public void release() {
        LogUtils.e("美颜release");
        isPrepared = false;
        renderThreadId = 0L;
        renderKit.release();
        lastAiResult = -1;
        if (rendererListener != null) {
            rendererListener.onRelease();
            rendererListener = null;
        }
    }


    /**
     * Returns the texture id to draw next: the input id while unprepared, the rendered id on
     * success, or 0 when rendering yields no usable texture.
     */
    public int processFrame(int textureId, int textureOutWidth, int textureOutHeight) {
        // Runs before the isPrepared check, so FPS counting and AI result dispatch happen on every
        // frame, even while unprepared.
        onFrameProcessed();

        if (!isPrepared) return textureId;

        // 原视频的宽高
        FURenderInputData input = new FURenderInputData(textureOutWidth, textureOutHeight);
        input.setInput(new FURenderInputData.Texture(textureType, textureId));

        FURenderInputData.Builder builder = input.builder();
        builder.setRotation(rotation);
        builder.setMirrored(mirrored);
        builder.setFlipVertical(flipVertical);
        builder.setOutputFormat(outputFormat);
        builder.setTimestamp(timestamp);
        builder.setDataType(dataType);
        builder.setExtras(extras);

        // The timer starts before adjustRenderQuality(), so the measured render time also covers
        // the blur-mode switch.
        renderStartNanos = System.nanoTime();

        if (RenderConfig.value == 2) {
            adjustRenderQuality();
        }
        //执行渲染
        FURenderOutputData output = renderKit.renderWithInput(input);
        // The time is added to renderTimeNanos, which updateFps() averages and resets every 20
        // frames.
        renderTimeNanos += System.nanoTime() - renderStartNanos;

        // Callers must treat 0 as "no texture", since a null output or a non-positive id both map
        // to it.
        if (output != null && output.getTexture() != null && output.getTexture().getTextureId() > 0) {
            return output.getTexture().getTextureId();
        } else {
            return 0;
        }

    }

    /**
     * The value -1 makes the next dispatch report whatever it reads, unless that value is itself
     * -1.
     */
    public int lastAiResult = -1;

    /**
     * Reports to the listener only when the chosen result changes. For example, readings of 1, 1,
     * 0 give two callbacks, one for the first 1 and one for the 0.
     */
    public final void dispatchAiResult() {
        int result;
        if (aiProcessor == FUAIProcessorEnum.HAND_GESTURE_PROCESSOR) {
            //获取手势识别结果
            result = renderKit.getFUAIController().handProcessorGetNumResults();
        } else if (aiProcessor == FUAIProcessorEnum.HUMAN_PROCESSOR) {
            result = renderKit.getFUAIController().humanProcessorGetNumResults();
        } else {
            //获取人脸识别结果
            result = renderKit.getFUAIController().isTracking();
        }

        if (result != lastAiResult) {
            lastAiResult = result;
            if (rendererListener != null) {
                rendererListener.onProcessed(aiProcessor, result);
            }
        }
    }


    public long renderStartNanos;
    public long renderTimeNanos;

    public int frameCount;
    public long lastFpsTimeNanos;
    public boolean fpsLogEnabled = false;

    /**
     * Does nothing while fpsLogEnabled is false, and frameCount advances only while it is true.
     */
    public final void updateFps() {
        if (!fpsLogEnabled) {
            return;
        }
        frameCount++;
        int THRESHOLD = 20;
        // Every 20 frames it computes fps as 1e9 divided by the average frame interval. Twenty
        // frames over 500,000,000 ns give 25,000,000 ns per frame, which is 40 fps; a
        // renderTimeNanos of 100,000,000 gives 100,000,000 / 20 / 1e6 = 5 ms on average.
        if (frameCount == THRESHOLD) {
            long nowTime = System.nanoTime();
            double fps = 1e9 / ((nowTime - lastFpsTimeNanos) / (double) THRESHOLD);   //fps
            double avgRenderTime = (renderTimeNanos / (double) frameCount) / 1e6;
            // The timestamp, the render-time sum and the frame count are reset together, so each
            // report covers only its own 20 frames.
            lastFpsTimeNanos = nowTime;
            renderTimeNanos = 0;
            frameCount = 0;
            Log.d("test", "fps: " + fps + ",rendertime: " + avgRenderTime);
            if (rendererListener != null) {
                rendererListener.onPointChanged(fps, avgRenderTime);
            }
        }
    }

    /**
     * Runs r at once only on the bound render thread; on any other thread, or when no thread is
     * bound, r is dropped, not queued.
     */
    public void runOnRenderThread(Runnable r) {
        if (null == r) {
            return;
        }
        if (renderThreadId == Thread.currentThread().getId()) {
            r.run();
        }
    }

    /**
     * FPS is updated before the AI result is dispatched, and both happen before the frame is
     * rendered, so the result reported comes from the earlier render.
     */
    public final void onFrameProcessed() {
        updateFps();
        dispatchAiResult();
    }


    /**
     * Resetting lastAiResult makes the first reading from the new processor reach the listener,
     * even when its count equals the old one.
     */
    public void setAiProcessor(FUAIProcessorEnum aiProcessor) {
        this.aiProcessor = aiProcessor;
        lastAiResult = -1;
    }

}
