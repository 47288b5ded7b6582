/*
 * Turns what the user types into a formatted label on an AudioMessageFragment, and only
 * onTextChanged acts. Type 0 reads the duration field and writes the duration title followed by
 * the formatted time in parentheses into durationTextView. Any other type reads a file size and
 * writes a KB, MB or GB string into fileSizeTextView. Both branches cast the target to
 * AudioMessageFragment and read its binding, so the watcher must only fire while that binding is
 * set.
 */
package app.audio;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import zb.TextFormatter;

import com.ixlefen.iwhats.R;

import java.util.Arrays;

public final class AudioInputWatcher implements TextWatcher
{
    /**
     * 0 selects duration formatting, and every other value selects file-size formatting.
     */
    public final int type;
    public final Object target;

    public AudioInputWatcher(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (type) {
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        switch (this.type) {
            default: {
                if (charSequence != null) {
                    final String string = charSequence.toString();
                    if (string == null) {
                        break;
                    }
                    // The number comes from TextFormatter.parseNumber and is then truncated to an
                    // int.
                    final Number number = TextFormatter.parseNumber(string);
                    final AudioMessageFragment fragment = (AudioMessageFragment) this.target;
                    final int intValue = number.intValue();
                    final TextView fileSizeTextView = (TextView) fragment.binding.fileSizeTextView;
                    final Object[] array = new Object[1];
                    // The entered size is in kilobytes.
                    String format;
                    if (intValue == 0) {
                        format = "0 KB";
                    }
                    else {
                        // The size is divided by 1024 twice, and the largest unit that reaches 0.5
                        // is used. For example, 600 gives 0.59 MB, 400 stays "400 KB", and 600000
                        // gives 0.57 GB. The two decimals use the default locale's decimal mark.
                        final float kilobytes = 1024;
                        final float megabytes = intValue / kilobytes;
                        final float gigabytes = megabytes / kilobytes;
                        if (gigabytes >= 0.5) {
                            format = String.format("%.2f GB", Arrays.copyOf(new Object[] { gigabytes }, 1));
                        }
                        else if (megabytes >= 0.5) {
                            format = String.format("%.2f MB", Arrays.copyOf(new Object[] { megabytes }, 1));
                        }
                        else {
                            format = intValue + " KB";
                        }
                    }
                    array[0] = format;
                    // The chosen text fills the placeholder of the audio_file_size string.
                    fileSizeTextView.setText(fragment.getString(R.string.audio_file_size, array));
                    break;
                }
                break;
            }
            case 0: {
                if (charSequence != null) {
                    final String string2 = charSequence.toString();
                    if (string2 != null) {
                        final Object[] array2 = new Object[2];
                        final Number number2 = TextFormatter.parseNumber(string2);
                        final AudioMessageFragment fragment2 = (AudioMessageFragment) this.target;
                        final int intValue2 = number2.intValue();
                        final TextView durationTextView = (TextView) fragment2.binding.durationTextView;
                        array2[0] = fragment2.getString(R.string.duration);
                        // The int value is formatted by TextFormatter.formatDuration and placed in
                        // parentheses after the localized duration label.
                        array2[1] = TextFormatter.formatDuration(intValue2);
                        final String format2 = String.format("%s (%s)", Arrays.copyOf(array2, 2));
                        durationTextView.setText((CharSequence) format2);
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }
}
