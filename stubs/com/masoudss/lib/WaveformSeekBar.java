// Stand-in for the waveform seek bar library (JitPack only, not served here): a plain working view
// that draws its sample bars, the played part darker, and reports progress changes.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws samples as bars scaled to the largest, dark up to progress/maxProgress of the width; only
 * setProgress reports changes, always with fromUser false, as this stub handles no touch, unlike
 * the library, where dragging seeks.
 */
public class WaveformSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] sample = new int[0];
    private float progress;
    private float maxProgress = 100f;
    private SeekBarOnProgressChanged onProgressChanged;

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSampleFrom(int[] samples) {
        setSample(samples);
    }

    public void setSample(int[] samples) {
        sample = samples == null ? new int[0] : samples;
        invalidate();
    }

    public int[] getSample() {
        return sample;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        progress = Math.max(0f, Math.min(value, maxProgress));
        invalidate();
        if (onProgressChanged != null) onProgressChanged.onProgressChanged(this, progress, false);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float value) {
        maxProgress = value;
        invalidate();
    }

    public SeekBarOnProgressChanged getOnProgressChanged() {
        return onProgressChanged;
    }

    public void setOnProgressChanged(SeekBarOnProgressChanged listener) {
        onProgressChanged = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sample.length == 0 || getWidth() == 0) return;
        int max = 1;
        for (int s : sample) max = Math.max(max, s);
        float step = getWidth() / (float) sample.length;
        float played = maxProgress <= 0 ? 0 : getWidth() * progress / maxProgress;
        for (int i = 0; i < sample.length; i++) {
            float h = getHeight() * sample[i] / (float) max;
            float x = i * step;
            paint.setColor(x < played ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawRect(x, (getHeight() - h) / 2, x + step * 0.6f, (getHeight() + h) / 2, paint);
        }
    }
}
