/*
 * Routes each split-install session state to channels. It first offers the state to at most one
 * per-status channel chosen by status, and then always offers it to exactly one of terminalChannel
 * or activeChannel, depending on hasTerminalStatus. A single update therefore reaches one or two
 * channels. All eleven channels are supplied by the caller.
 */
package app.install;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import functions.ChannelSender;
import runtime.Intrinsics;

public final class SplitInstallStateDispatcher implements SplitInstallStateUpdatedListener {
    public final ChannelSender activeChannel;
    public final ChannelSender canceledChannel;
    public final ChannelSender cancelingChannel;
    public final ChannelSender downloadedChannel;
    public final ChannelSender downloadingChannel;
    public final ChannelSender failedChannel;
    public final ChannelSender installedChannel;
    public final ChannelSender installingChannel;
    public final ChannelSender pendingChannel;
    /**
     * Receives every state whose hasTerminalStatus is true, whatever its status code.
     */
    public final ChannelSender terminalChannel;
    /**
     * Receives statuses 0 and 8, together with the existing comment on the switch.
     */
    public final ChannelSender unknownChannel;

    /**
     * Parameters must come in this order: unknown, pending, canceled, downloading, downloaded,
     * installing, installed, failed, canceling, terminal, active. This order differs from the
     * field order, so passing channels in field order would misroute states.
     */
    public SplitInstallStateDispatcher(ChannelSender channelSender, ChannelSender channelSender2, ChannelSender channelSender3, ChannelSender channelSender4, ChannelSender channelSender5, ChannelSender channelSender6, ChannelSender channelSender7, ChannelSender channelSender8, ChannelSender channelSender9, ChannelSender channelSender10, ChannelSender channelSender11) {
        this.unknownChannel = channelSender;
        this.pendingChannel = channelSender2;
        this.canceledChannel = channelSender3;
        this.downloadingChannel = channelSender4;
        this.downloadedChannel = channelSender5;
        this.installingChannel = channelSender6;
        this.installedChannel = channelSender7;
        this.failedChannel = channelSender8;
        this.cancelingChannel = channelSender9;
        this.terminalChannel = channelSender10;
        this.activeChannel = channelSender11;
    }

    @Override // com.google.android.play.core.listener.StateUpdatedListener
    public final void onStateUpdate(SplitInstallSessionState state) {
        ChannelSender channelSender;
        Intrinsics.checkNotNullParameter(state, "state");
        // Statuses 0 to 9 each map to one channel. Any other status reaches no per-status channel
        // but still goes on to the terminal or active offer below.
        switch (state.status()) {
            // Statuses 0 and 8 (waiting for the user's confirmation) both go to unknownChannel.
            case 0:
            case 8:
                channelSender = this.unknownChannel;
                channelSender.offer(state);
                break;
            case 1:
                channelSender = this.pendingChannel;
                channelSender.offer(state);
                break;
            case 2:
                channelSender = this.downloadingChannel;
                channelSender.offer(state);
                break;
            case 3:
                channelSender = this.downloadedChannel;
                channelSender.offer(state);
                break;
            case 4:
                channelSender = this.installingChannel;
                channelSender.offer(state);
                break;
            case 5:
                channelSender = this.installedChannel;
                channelSender.offer(state);
                break;
            case 9:
                channelSender = this.cancelingChannel;
                channelSender.offer(state);
                break;
            case 7:
                channelSender = this.canceledChannel;
                channelSender.offer(state);
                break;
            case 6:
                channelSender = this.failedChannel;
                channelSender.offer(state);
                break;
            default:
                break;
        }
        // This runs after the switch for every state. For example, status 5 is offered to
        // installedChannel and then to terminalChannel or activeChannel, whichever
        // hasTerminalStatus selects.
        if (state.hasTerminalStatus()) {
            this.terminalChannel.offer(state);
        } else {
            this.activeChannel.offer(state);
        }
    }
}
