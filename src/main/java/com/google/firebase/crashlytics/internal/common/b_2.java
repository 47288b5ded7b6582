package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Log file whose stream gives raw bytes while its report entry carries them gzipped; null and
 * empty contents give neither.
 */
public final class b_2 implements u_2 {

  public final byte[] bytes;

  public b_2(final byte[] bytes) {
    this.bytes = bytes;
  }

  @Override
  public String a() {
    return "logs";
  }

  /**
   * Returns the raw (i.e. uncompressed) bytes of the log file.
   *
   * <p>Note that this contrasts with the literal contents of the corresponding {@link
   * CrashlyticsReport.FilesPayload.File}, returned by {@link b_2#c()}, which will contain the
   * gzipped bytes of the file.
   */
  @Override
  public InputStream b() {
    return bytes == null || bytes.length == 0 ? null : new ByteArrayInputStream(bytes);
  }

  @Override
  public CrashlyticsReport.FilesPayload.File c() {
    final byte[] gzippedBytes = compress(bytes);
    return gzippedBytes != null
        ? CrashlyticsReport.FilesPayload.File.builder()
            .setContents(gzippedBytes)
            .setFilename("logs_file")
            .build()
        : null;
  }

  /**
   * Returns null for null or empty input and on IOException, so c() drops the file in all three
   * cases.
   */
  private static byte[] compress(final byte[] input) {
    if (input == null || input.length == 0) {
      return null;
    }

    try (final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final GZIPOutputStream gos = new GZIPOutputStream(baos)) {
      gos.write(input);
      // finish() must come before toByteArray(): the streams close only after the return value is
      // taken, so the gzip trailer would otherwise be missing.
      gos.finish();
      return baos.toByteArray();
    } catch (final IOException ex) {
      return null;
    }
  }
}
