/*
 * Adapts a one-argument callback into WaveformSeekBar.setSample: invoke casts the argument to
 * int[], forwards it and returns Unit.INSTANCE. The index is stored and switched on, but each
 * branch runs the same code, so its value does not change the outcome.
 */
package app.waveform;

import com.masoudss.lib.WaveformSeekBar;

import functions.ChannelSender;

import lambdas.Lambda;

import intrinsics.Intrinsics;

import core.Unit;

/**
 * One-argument function that passes the received sample {@code int[]} to a
 * {@link WaveformSeekBar}; every {@code index} does the same.
 */
public final class SampleUpdater extends Lambda implements ChannelSender {
  public final WaveformSeekBar waveform;
  public final int index;

  public SampleUpdater(WaveformSeekBar waveform, int index) {
    super(1);
    this.index = index;
    this.waveform = waveform;
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    switch (this.index) {
      case 0:
        // An argument that is not an int[] fails here with ClassCastException before it reaches
        // the seek bar.
        setSamples((int[]) obj);
        return unit;
      case 1:
        setSamples((int[]) obj);
        return unit;
      default:
        setSamples((int[]) obj);
        return unit;
    }
  }

  public final void setSamples(int[] it) {
    switch (this.index) {
      case 0:
        Intrinsics.checkNotNullParameter(it, "it");
        this.waveform.setSample(it);
        return;
      case 1:
        Intrinsics.checkNotNullParameter(it, "it");
        this.waveform.setSample(it);
        return;
      default:
        Intrinsics.checkNotNullParameter(it, "it");
        this.waveform.setSample(it);
        return;
    }
  }
}
