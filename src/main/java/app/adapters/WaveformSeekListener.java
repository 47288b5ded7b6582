package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.waveform.WaveformSeekCallback;

import com.masoudss.lib.WaveformSeekBar;

/**
 * Forwards waveform progress to the holder's seek bar. The holder must be an
 * AudioMessageViewHolder for every kind.
 */
public final class WaveformSeekListener implements WaveformSeekCallback {

  public final int kind;
  public final RecyclerView.ViewHolder holder;

  public WaveformSeekListener(RecyclerView.ViewHolder holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public void onWaveformProgress(WaveformSeekBar waveformSeekBar, float progress) {
    switch (this.kind) {
      case 0:
        ((AudioMessageViewHolder) holder).getSeekBar().setProgress((int) progress);
        return;
      default:
        ((AudioMessageViewHolder) holder).getSeekBar().setProgress((int) progress);
        return;
    }
  }
}
