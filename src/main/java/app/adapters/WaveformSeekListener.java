/*
 * Forwards progress from a waveform seek bar to the seek bar of an AudioMessageViewHolder, and
 * both kinds do the same.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.masoudss.lib.SeekBarOnProgressChanged;
import com.masoudss.lib.WaveformSeekBar;

public final class WaveformSeekListener implements SeekBarOnProgressChanged {

  public final int kind;
  public final RecyclerView.ViewHolder holder;

  public WaveformSeekListener(RecyclerView.ViewHolder holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public void onProgressChanged(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser) {
    // Progress is truncated to int, e.g. 42.7 becomes 42, and holder must be an
    // AudioMessageViewHolder for the cast to hold.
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
