// Stand-in for the waveform seek bar library (JitPack only, not served here): the listener its callers set.
package com.masoudss.lib;

public interface SeekBarOnProgressChanged {
    void onProgressChanged(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser);
}
