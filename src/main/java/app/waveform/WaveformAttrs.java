/*
 * Holds the attribute ids whose array positions serve as styleable indexes, so the order of
 * entries matters.
 */
package app.waveform;

/**
 * Attribute resource ids, in styleable index order.
 */
public abstract class WaveformAttrs {

  /**
   * Inserting or reordering entries shifts the index of every later attribute.
   */
  public static final int[] attrIds = {
    2130903895,
    2130903896,
    2130903897,
    2130903898,
    2130903899,
    2130904509,
    2130904510,
    2130904511,
    2130904512,
    2130904513,
    2130904514,
    2130904515,
    2130904516,
    2130904517,
    2130904518,
    2130904519,
    2130904520,
    2130904521,
    2130904522,
  };
}
